// Stand-in for the SDK's ad placements. Ads are not rebuilt here: no ad is shown and each slot stays empty.
package ads

import android.app.Activity
import android.widget.FrameLayout

object AdManager {
    /** The small ad of [sizeDp] dp in a page's corner, inside [container]: none is shown. */
    @JvmOverloads
    fun showCornerAd(activity: Activity, container: FrameLayout, sizeDp: Int, marginDp: Int = 0) {
        container.removeAllViews()
    }
}
