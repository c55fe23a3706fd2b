package com.norbelia.total.activity.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat's "refresh apps" broadcast: the app registers its WeChat app id again. */
open class AGAppRegister : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appId = AGPayUtils.getWeChatAppId()
        // Nothing is registered while the app id is empty.
        if (appId.isNotEmpty()) WXAPIFactory.createWXAPI(context, null).registerApp(appId)
    }
}
