package com.norbelia.total.bean

/** Reply of a sign-in: the session token. */
data class V2LoginData(
    val token: String = "",
    val user_id: String = "",
    val is_new: Boolean = false,
)
