package com.norbelia.total.viewmodel

import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** Third-party accounts (WeChat, QQ...) of the signed-in user. */
class AGThirtyViewModel : BaseNetViewModel() {

    /** Binds the [loginType] account [openid] to the signed-in user; [onSuccess] gets the session the server answers. */
    fun bind(
        loginType: String,
        headurl: String,
        nickname: String,
        openid: String,
        unionid: String,
        onSuccess: (V2LoginData) -> Unit,
    ) {
        // There is no error callback, so a failed bind or a reply without data never calls
        // onSuccess.
        launchNetRequest({ BaseApi.wechatApi.bind(loginType, headurl, nickname, openid, unionid) }, { response ->
            response.data?.let(onSuccess)
        })
    }
}
