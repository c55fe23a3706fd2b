package com.norbelia.total.bean

/** Where a coupon activity opens: its web links (long_h5, h5) or its WeChat mini program. */
data class JutuikeLink(
    val h5: String = "",
    val long_h5: String = "",
    val original_id: String = "",
    val we_app_id: String = "",
    val we_page_path: String = "",
    val we_app_info: JutuikeWeAppInfo? = null,
)

/** The WeChat mini program of a coupon activity. */
data class JutuikeWeAppInfo(
    val original_id: String = "",
    val app_id: String = "",
    val page_path: String = "",
)
