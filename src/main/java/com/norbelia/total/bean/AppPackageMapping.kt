package com.norbelia.total.bean

/**
 * The app's key and platform as the server knows them (bundled ag_config.json or derived from the package).
 */
data class AppPackageMapping(
    val id: Long? = null,
    val package_name: String? = null,
    val app_key: String = "",
    val app_name: String? = null,
    val platform: String? = null,
    val channel: String? = null,
    val version_name: String? = null,
    val version_code: Int? = null,
    val remark: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
