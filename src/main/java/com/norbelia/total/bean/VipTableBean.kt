package com.norbelia.total.bean

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * One way to unlock a VIP function, as a tab of the VIP tips: its title, how long it unlocks for
 * (frequency) and a description. The tips popup gives its tabs a subtitle and their own button instead.
 */
data class VipTableBean(
    @StringRes val title: Int,
    @StringRes val frequency: Int = 0,
    val desc: String = "",
    val type: VipType = VipType.VIP,
    val subTitle: String = "",
    @StringRes val buttonTitle: Int = 0,
    val composeButton: @Composable () -> Unit = {},
)
