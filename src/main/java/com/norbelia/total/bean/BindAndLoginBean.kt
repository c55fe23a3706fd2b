package com.norbelia.total.bean

/**
 * Reply of a third-party sign-in: a token when the account is bound, else the third-party profile to bind.
 */
data class BindAndLoginBean(
    val is_bound: Boolean = false,
    val token: String = "",
    val user_info: AGV2UserInfo? = null,
    val third_party: ThirdParty? = null,
)
