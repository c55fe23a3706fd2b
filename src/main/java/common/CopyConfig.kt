// Stand-in name: whether the SDK's X5 web page lets the user copy its address (WebViewX5Activity).
package common

import com.norbelia.total.AGBase

object CopyConfig {
    /** In debug builds: tapping the page's toolbar copies its address. */
    fun isCopyEnabled(): Boolean = AGBase.mDebug
}
