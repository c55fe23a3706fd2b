// Stand-in name: the start of Tencent's X5 web core (QbSdk) that WebViewX5Activity asks for.
package x5

import android.content.Context
import com.norbelia.total.utils.LL
import com.tencent.smtt.sdk.QbSdk

object X5Helper {
    private const val TAG = "X5Helper"

    /** Starts loading the X5 core; until it is loaded, X5 web views run on the system WebView. */
    fun initX5(context: Context) {
        // The application context keeps the callback from holding an activity.
        QbSdk.initX5Environment(context.applicationContext, object : QbSdk.PreInitCallback {
            // Nothing is needed here; only the view result is logged.
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isX5: Boolean) {
                // false means web views stay on the system WebView.
                LL.d(TAG, "X5 core loaded: $isX5")
            }
        })
    }
}
