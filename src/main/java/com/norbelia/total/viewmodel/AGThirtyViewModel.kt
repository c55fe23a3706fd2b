package com.norbelia.total.viewmodel

import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** Third-party (WeChat, QQ) accounts of the signed-in user. */
class AGThirtyViewModel : BaseNetViewModel() {

    /** Binds the third-party account [openid] to the signed-in user; the reply holds the session token. */
    fun bind(
        loginType: String,
        headurl: String,
        nickname: String,
        openid: String,
        unionid: String,
        onSuccess: (V2LoginData) -> Unit,
        onFail: ((Int, String) -> Unit)? = null
    ) {
        launchNetRequest(
            request = { BaseApi.wechatApi.bind(loginType, headurl, nickname, openid, unionid) },
            onSuccess = { response -> response.data?.let(onSuccess) },
            onFail = onFail
        )
    }
}
