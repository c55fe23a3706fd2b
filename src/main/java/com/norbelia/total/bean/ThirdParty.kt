package com.norbelia.total.bean

import java.io.Serializable

/** A third-party (WeChat, QQ, Apple) account as the server saw it. */
data class ThirdParty(
    var loginType: String = "",
    val openid: String = "",
    val unionid: String = "",
    val nickname: String = "",
    val headimgurl: String = "",
    val qiniuUrl: String = "",
) : Serializable
