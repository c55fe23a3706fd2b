package com.norbelia.total.bean

import java.io.Serializable

/** An order of goods bought with points on this device. status: 1 to ship, 2 shipped, 3 received. */
data class GoodsOrder(
    val id: Long = 0,
    val goods_id: Long = 0,
    val goods_name: String = "",
    val goods_image: String = "",
    val integral: Long = 0,
    val count: Int = 0,
    var status: Int = 0,
    val express_no: String = "",
    val express_company: String = "",
    val create_time: Long = 0,
    val device_unique_id: String = "",
) : Serializable
