/*
 * Classifies scanned text with checks in a fixed order. An account-auth prefix comes first, then a
 * ticket extracted from the content that starts with agscan_, then an http or https scheme.
 * Anything else becomes TEXT.
 */
package com.norbelia.total.scan.parser

import com.norbelia.total.scan.model.AGScanParsedResult
import com.norbelia.total.scan.model.AGScanType
import com.norbelia.total.utils.AGScanSecurityUtils
import com.norbelia.total.utils.AGScanUtils
import unnamed.ScanHints

/** Tells what a scanned code is. */
object AGScanParser {
    private const val CLOUD_TICKET_PREFIX = "agscan_"

    fun parse(content: String, hints: ScanHints?): AGScanParsedResult {
        if (content.startsWith(AGScanSecurityUtils.ACCOUNT_AUTH_PREFIX)) {
            return AGScanParsedResult(AGScanType.ACCOUNT_AUTH, content)
        }
        val ticket = AGScanUtils.extractTicket(content)
        // If extractTicket yields "agscan_x", the result keeps the full scanned content and
        // carries "agscan_x" as its ticket.
        if (ticket.startsWith(CLOUD_TICKET_PREFIX)) {
            return AGScanParsedResult(AGScanType.CLOUD_TICKET, content, ticket)
        }
        val isUrl = content.startsWith("http://") || content.startsWith("https://")
        return AGScanParsedResult(if (isUrl) AGScanType.URL else AGScanType.TEXT, content)
    }
}
