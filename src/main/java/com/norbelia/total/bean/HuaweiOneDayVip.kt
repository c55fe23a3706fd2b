package com.norbelia.total.bean

/** Reply of the one-day VIP offer: whether it was granted and until when (ms). */
data class HuaweiOneDayVip(
    val is_get: Boolean = false,
    val vip_expire_time: Long = 0,
)
