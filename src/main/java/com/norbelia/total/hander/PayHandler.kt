/*
 * Takes Alipay result messages, reports the outcome to AppTracker and a toast, and refreshes the
 * user info after a success. The activity is held only weakly, so a queued message does not keep
 * it alive, and messages that arrive after it is gone are dropped.
 */
package com.norbelia.total.hander

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.PayResult
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.utils.LL
import com.norbelia.total.viewmodel.AGUserViewModel
import unnamed.ToastUtil
import java.lang.ref.WeakReference

/**
 * The no-argument Handler binds to the Looper of the creating thread, so this must be constructed
 * on a thread that has one, such as the main thread.
 */
class PayHandler(activity: Activity, val agUserViewModel: AGUserViewModel) : Handler() {
    private val TAG: String = "PayHandler"
    var activityWeakReference: WeakReference<Activity> = WeakReference(activity)
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val activity = activityWeakReference.get()
        if (activity == null) {
            return
        }
        when (msg.what) {
            // Only what == 1001 is handled; any other message is ignored.
            1001 -> {
                run {
                    // msg.obj must be a Map; anything else throws here when the cast fails.
                    var payResult = PayResult(msg.obj as Map<String, String>)
                    // 同步获取返回的结果码
                    var resultStatus = payResult.result
                    var resultResultStatus = payResult.resultStatus
                    LL.e(TAG, "result:$resultStatus")
                    LL.e(TAG, "resultStatus:$resultResultStatus")
                    LL.e(TAG, "resultStatus:$payResult")

                    // 判断resultStatus 为9000则代表支付成功
                    if (resultResultStatus == "9000") {
                        AppTracker.trackVipEvent("pay_success", payMethod = "alipay", isSuccess = true)

                        ToastUtil.show(R.string.pay_success)
                        // The callback is empty, so the call is made only for what getUserInfo
                        // does inside the view model.
                        agUserViewModel.getUserInfo { _: AGV2UserInfo ->
                        }
                    } else if (resultResultStatus == "6001") {
                        AppTracker.trackVipEvent("pay_cancel", payMethod = "alipay", isSuccess = false)
                        ToastUtil.show(R.string.pay_failed)

                    } else {
                        // 其他值判断为支付失败
                        AppTracker.trackVipEvent("pay_fail", payMethod = "alipay", isSuccess = false, extras = mapOf("status" to payResult.resultStatus))

                    }
                }
            }
        }
    }
}
