package com.norbelia.total.net.retrofit.constant

/**
 * The SDK's server addresses. AnGuo sets them for the chosen environment, or from the stored custom base URL in
 * debug builds; AGOkHttpUtils.syncDomains hands them to the HTTP clients.
 */
object ServerUrlConfig {
    /** The Go service: the account API (/api/v2/...). */
    @Volatile
    var overrideGoBaseUrl: String = "https://go.service.example"

    /** The PHP service: app records and reports (/api/v1/admin/app/...). */
    @Volatile
    var overridePhpBaseUrl: String = "https://api.service.example"

    /**
     * The general base URL. Both addresses below read it on every access, so setting it moves
     * both.
     */
    @Volatile
    var overrideBaseUrl: String = "https://go.service.example"

    /** Weather (BasePyApi): follows the general base URL. */
    val ANGUO_BASE_URL: String
        get() = overrideBaseUrl

    /** The "py" Retrofit of AGPyNetModule: follows the general base URL. */
    val ANGUO_PY_BASE_URL: String
        get() = overrideBaseUrl
}
