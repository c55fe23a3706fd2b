package com.norbelia.total.activity.pay

import android.content.Intent
import android.os.Bundle
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's WXPayEntryActivity (started by WeChat after a payment): the result goes to AGPayUtils, which hands
 * it to the paying page's PayHandler; then the screen closes.
 */
open class BaseWXPayActivity : BaseActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AGPayUtils.getWeChatAppId(), false)
        // An intent the WeChat API does not handle closes the screen at once.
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
        // Only payment responses are passed on, with the raw errCode. Any other response just
        // closes the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) AGPayUtils.onWeChatPayResult(resp.errCode)
        finish()
    }
}
