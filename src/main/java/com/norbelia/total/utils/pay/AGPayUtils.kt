package com.norbelia.total.utils.pay

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import com.alipay.sdk.app.PayTask
import com.norbelia.total.AGBase
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

/**
 * The SDK's payments. A page that sells (the VIP page) pays through here with its PayHandler, which gets the
 * result as message PAY_RESULT holding the pay SDK's result map; WeChat Pay's result (its pay entry activity,
 * BaseWXPayActivity) is handed to the same PayHandler through onWeChatPayResult.
 */
object AGPayUtils {
    /** The message a PayHandler gets a result in. */
    const val PAY_RESULT = 1001

    /**
     * The reference is weak so a closed page's handler can be collected. A WeChat result arriving
     * after that finds nothing and is dropped.
     */
    private var payHandler: WeakReference<Handler>? = null

    /** The app's WeChat app id, from the manifest meta-data "wechat_app_id"; "" when the app has none. */
    @JvmStatic
    fun getWeChatAppId(): String = try {
        val context = AGBase.mContext
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Any meta-data value type comes back as its text. A missing key or any failure gives an
        // empty string.
        info.metaData?.get("wechat_app_id")?.toString() ?: ""
    } catch (e: Throwable) {
        ""
    }

    /** Pays [orderInfo] with Alipay; the result goes to [handler]. */
    @JvmStatic
    fun aliPay(activity: Activity, orderInfo: String, handler: Handler) {
        // This is kept only for onWeChatPayResult. The Alipay result goes to handler directly,
        // held until the thread ends.
        payHandler = WeakReference(handler)
        thread(name = "AGPay") {
            // payV2 blocks until the user is done, so it runs off the caller's thread. Passing
            // true shows the pay SDK's loading screen.
            val result = PayTask(activity).payV2(orderInfo, true)
            // The message is delivered on the handler's own looper, not on this thread.
            handler.obtainMessage(PAY_RESULT, result).sendToTarget()
        }
    }

    /**
     * WeChat Pay's answer (BaseResp.errCode: 0 paid, -2 the user cancelled, others failed), passed on to the
     * PayHandler waiting for a result in its result statuses (9000, 6001, 4000).
     */
    @JvmStatic
    fun onWeChatPayResult(errCode: Int) {
        val resultStatus = when (errCode) {
            0 -> "9000"
            -2 -> "6001"
            else -> "4000"
        }
        // The map is shaped like Alipay's result so one PayHandler reads both. For example,
        // errCode 5 gives resultStatus "4000".
        val result = mapOf("resultStatus" to resultStatus, "result" to "", "memo" to "wechat pay: $errCode")
        payHandler?.get()?.obtainMessage(PAY_RESULT, result)?.sendToTarget()
    }
}
