/*
 * Bind-status payload; every field has a default, giving not bound, no openid and reward_status
 * -1.
 */
package com.norbelia.total.interfacee.net

import java.io.Serializable

data class AGWeChatMPBindStatusData(
    val is_bound: Boolean = false,
    val openid: String = "",
    val can_free_unlock: Boolean = false,
    val reward_status: Int = -1,
) : Serializable
