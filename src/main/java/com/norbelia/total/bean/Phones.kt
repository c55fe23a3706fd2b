package com.norbelia.total.bean

/**
 * phone ：手机号
 */
data class Phones(
    val id: Int,
    val phone: String
)
