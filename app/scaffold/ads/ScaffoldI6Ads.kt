// TEMPORARY SCAFFOLD (see com/norbelia/total/Scaffold.kt): the banner the more-functions page asks for (VIP/ads issue).
@file:Suppress("UNUSED_PARAMETER")

package ads

import android.app.Activity
import android.view.ViewGroup

object AdManager {
    fun showBanner(activity: Activity, container: ViewGroup) {}
}
