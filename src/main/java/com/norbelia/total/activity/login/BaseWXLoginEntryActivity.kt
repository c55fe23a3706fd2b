package com.norbelia.total.activity.login

import android.content.Intent
import android.os.Bundle
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's WXEntryActivity (started by WeChat): WeChat's answer to a sign-in request goes to
 * AGLoginUtils, which signs the user in or binds the account; then the screen closes.
 */
open class BaseWXLoginEntryActivity : BaseActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AGPayUtils.getWeChatAppId(), false)
        // An intent the WeChat API does not handle closes the screen at once.
        if (!api.handleIntent(intent, this)) finish()
    }

    /**
     * When the running activity receives a new intent, that intent becomes the current one and is
     * handled the same way.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are not handled; the screen just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            // Any error code, including a cancel, reaches AGLoginUtils as a null code.
            AGLoginUtils.onWechatAuthResult(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null)
        }
        finish()
    }
}
