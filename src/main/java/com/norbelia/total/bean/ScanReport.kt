package com.norbelia.total.bean

/** Reply of reporting a scanned web/PC login ticket: the client that asks to sign in. */
data class ScanReport(
    val appName: String = "",
    val clientType: String = "",
    val clientIp: String = "",
)
