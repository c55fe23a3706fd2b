package com.norbelia.total.bean

/** One step of a parcel's way. */
data class ExpressSubData(
    val time: String = "",
    val context: String = "",
)

/** A parcel's tracking: the carrier, its number and the steps, newest first. */
data class ExpressData(
    val company: String = "",
    val number: String = "",
    val list: List<ExpressSubData>? = null,
)
