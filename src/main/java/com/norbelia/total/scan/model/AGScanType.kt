package com.norbelia.total.scan.model

/** What a scanned code is: another device's account code, a web/PC login ticket, a link, or plain text. */
enum class AGScanType {
    /**
     * AGScanParser tests for ACCOUNT_AUTH first, then CLOUD_TICKET, then URL. TEXT is what is
     * left.
     */
    ACCOUNT_AUTH,
    CLOUD_TICKET,
    URL,
    TEXT
}
