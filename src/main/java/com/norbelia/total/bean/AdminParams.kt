package com.norbelia.total.bean

import java.io.Serializable

/** An app's record on the server: its store data, newest version and VIP privileges ("|"-separated). */
data class AdminParams(
    val package_name: String = "",
    val name: String = "",
    val app_desc: String = "",
    val logo_url: String = "",
    val apk_file_size: String = "",
    val down_app_url: String = "",
    val market_url: String = "",
    val version_code: Int = 0,
    val version_name: String = "",
    val vip_membership_privileges: String = "",
    val is_integral_enabled: Boolean = false,
) : Serializable
