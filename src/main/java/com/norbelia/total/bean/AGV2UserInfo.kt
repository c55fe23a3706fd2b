package com.norbelia.total.bean

import java.io.Serializable

/**
 * The signed-in user's profile (GET /api/v2/userInfo). password is "******" when one is set, else "".
 */
data class AGV2UserInfo(
    val id: Long = 0,
    val user_id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val phone: String = "",
    val phone_number: String = "",
    val area_code: String = "",
    val email: String = "",
    val password: String? = "",
    val isVip: Boolean = false,
    val vip_expire_time: Long = 0,
    val isWechatBound: Boolean = false,
    val isQQBound: Boolean = false,
    val isWechatMPBound: Boolean = false,
    val can_wechat_mp_free_unlock: Boolean = false,
    val integral: Long = 0,
) : Serializable {
    /** The phone number with its middle digits hidden, e.g. 138****8000. */
    val formatPhone: String
        get() {
            // phone_number is preferred, and phone is used only when phone_number is empty.
            val number = phone_number.ifEmpty { phone }
            // Under 7 characters the number is shown whole. 13800138000 gives 138****8000, and a
            // 7-digit 1234567 gives 123****4567, which hides nothing.
            return if (number.length < 7) number else number.take(3) + "****" + number.takeLast(4)
        }

    /** The colour (ARGB) a VIP's nickname is drawn in. */
    fun getNickNameColor(): Int = 0xFFE5A823.toInt()

    /** Whether the account can still sign in without its WeChat link (phone, email or QQ). */
    fun hasOtherLoginMethod(): Boolean = phone_number.isNotEmpty() || phone.isNotEmpty() || email.isNotEmpty() || isQQBound
}
