@file:JvmName("AGVerifyCodeDeliveryBannerCompose")

package com.norbelia.total.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.j77

/**
 * The code delivery banner (AGVerifyCodeDeliveryBannerKt) for Kotlin callers: "wechat_mp" or "sms",
 * with an "open WeChat" link when [onOpenWeChat] is given.
 */
@Composable
fun AGVerifyCodeDeliveryBanner(deliveryChannel: String, modifier: Modifier = Modifier, onOpenWeChat: (() -> Unit)? = null) {
    // A null onOpenWeChat stays null, so no link shows. The modifier is passed wrapped in j77.
    AGVerifyCodeDeliveryBannerKt.AGVerifyCodeDeliveryBanner(
        deliveryChannel, j77(modifier), onOpenWeChat?.let { open -> { open() } }, currentComposer, 0, 0
    )
}
