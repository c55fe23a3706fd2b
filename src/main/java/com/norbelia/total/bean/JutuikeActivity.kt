package com.norbelia.total.bean

/** A coupon activity: its id, name, description, category and images (img, else icon, else poster). */
data class JutuikeActivity(
    val act_id: Int = 0,
    val act_name: String = "",
    val desc: String = "",
    val cate_code: String = "",
    val cate_name: String = "",
    val img: String = "",
    val icon: String = "",
    val poster: String = "",
)
