package com.norbelia.total.bean

/**
 * State of a WeChat QR-login session: status is waiting, scanned, authorized or expired; token is set once
 * authorized for a bound account.
 */
data class WeChatScanCheckData(
    val status: String = "",
    val is_bound: Boolean = false,
    val user_id: String = "",
    val token: String = "",
    val third_party: ThirdParty? = null,
    val avatar: String = "",
    val nickname: String = "",
    val openid: String = "",
    val unionid: String = "",
)
