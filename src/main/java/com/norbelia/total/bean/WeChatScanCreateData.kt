package com.norbelia.total.bean

/** A WeChat QR-login session: the scene to poll and the QR content. */
data class WeChatScanCreateData(
    val scene_id: String = "",
    val qr_url: String = "",
    val expire_seconds: Long = 0,
)
