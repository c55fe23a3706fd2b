package com.norbelia.total.net.retrofit.constant

/**
 * The SDK's server addresses. AnGuo sets them for the chosen environment, or from the stored custom base URL in
 * debug builds; AGOkHttpUtils.syncDomains hands them to the HTTP clients.
 */
object ServerUrlConfig {
    @Volatile
    var overrideGoBaseUrl: String = "https://go.service.example"

    @Volatile
    var overridePhpBaseUrl: String = "https://api.service.example"

    @Volatile
    var overrideBaseUrl: String = "https://go.service.example"
}
