package com.norbelia.total.scan.model

/** A scanned code: its [type], its content, and the login ticket it carries (CLOUD_TICKET). */
data class AGScanParsedResult(
    val type: AGScanType,
    val content: String,
    val authTicket: String? = null,
)
