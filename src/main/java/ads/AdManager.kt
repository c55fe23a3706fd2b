// Stand-in for the SDK's ad placements. Ads are not rebuilt here: no ad is shown and each slot stays empty.
package ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.utils.AGAds

object AdManager {
    /** The small ad of [sizeDp] dp in a page's corner, inside [container]: none is shown. */
    @JvmOverloads
    fun showCornerAd(activity: Activity, container: FrameLayout, sizeDp: Int, marginDp: Int = 0) {
        container.removeAllViews()
    }

    // The SDK's ads (AGAds) under this name, for the exit popup and the remove-ads popup.
    fun isEnabled(): Boolean = AGAds.isEnabled()

    fun openVip(activity: Activity) = AGAds.openVip(activity)

    fun openAd(activity: FragmentActivity) = AGAds.openAd(activity)

    fun showAd(activity: Activity, container: FrameLayout) = AGAds.showAd(activity, container)
}
