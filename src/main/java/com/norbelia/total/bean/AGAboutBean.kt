package com.norbelia.total.bean

import androidx.annotation.DrawableRes

/** A row of the SDK's settings lists: its title and icon, what a tap does, and an optional status text. */
data class AGAboutBean(
    val title: String,
    @DrawableRes val icon: Int,
    val aGActivityRunnable: () -> Unit,
    val getInfo: String? = null,
)
