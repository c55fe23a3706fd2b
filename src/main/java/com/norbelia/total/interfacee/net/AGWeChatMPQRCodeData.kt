/*
 * Bind QR-code payload plus binding state; all fields have defaults, and unlike is_bound,
 * is_first_bind_valid defaults to true.
 */
package com.norbelia.total.interfacee.net

import java.io.Serializable

data class AGWeChatMPQRCodeData(
    val scene_str: String = "",
    val ticket: String = "",
    val qr_url: String = "",
    val show_url: String = "",
    val mp_account_name: String = "示例公众号",
    val user_id: String = "",
    val phone_number: String = "",
    val is_bound: Boolean = false,
    val can_free_unlock: Boolean = false,
    val is_first_bind_valid: Boolean = true,
) : Serializable
