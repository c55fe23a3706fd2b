package com.norbelia.total.bean

import java.io.Serializable

/** A coupon category: its name, its code on the server ("all" for every coupon) and its banner image. */
data class JutuikeEntry(
    val name: String = "",
    val code: String = "",
    val banner: String = "",
) : Serializable
