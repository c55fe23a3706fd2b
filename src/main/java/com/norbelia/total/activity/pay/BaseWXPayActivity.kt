package com.norbelia.total.activity.pay

import android.content.Intent
import android.os.Bundle
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.utils.AGLoginUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's WXPayEntryActivity (started by WeChat after a payment): the result is told and tracked,
 * and a paid order reloads the user (the new VIP state), as the Alipay result does (PayHandler).
 */
open class BaseWXPayActivity : BaseActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AGLoginUtils.getWeChatAppId(), false)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    AppTracker.trackVipEvent("pay_success", payMethod = "wechat", isSuccess = true)
                    Toaster.show(R.string.pay_success)
                    JustOneNet.initUserInfo {}
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    AppTracker.trackVipEvent("pay_cancel", payMethod = "wechat")
                    Toaster.show(R.string.pay_failed)
                }
                else -> {
                    AppTracker.trackVipEvent("pay_fail", payMethod = "wechat", extras = mapOf("status" to resp.errCode))
                    Toaster.show(R.string.pay_failed)
                }
            }
        }
        finish()
    }
}
