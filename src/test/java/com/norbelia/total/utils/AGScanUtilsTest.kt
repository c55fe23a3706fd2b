/*
 * Walks scan-to-login through. A user signs in, the server creates a ticket for a web client, and
 * the scanned URL is handed to AGScanUtils. AGScanUtils opens the auth sheet, and confirming there
 * moves the ticket's server status from scanned to confirmed.
 */
package com.norbelia.total.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norbelia.goggles.MainActivity
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.AGScanAuthBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.sheet
import testing.signIn
import testing.texts

/** Scan-to-login: the web client's ticket, as the scan screen hands it over. */
@RunWith(RobolectricTestRunner::class)
class AGScanUtilsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val server get() = standIn.server
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aScannedWebTicketIsConfirmedFromTheAuthSheet() {
        standIn.signIn("13800138060")
        val ticket = server.createScanTicket("web_cms", "10.0.0.2", "Night Goggles Web")
        val main = open(Intent(app, MainActivity::class.java)) as FragmentActivity
        // true means the URL was taken as a login ticket; the ticket travels in its query.
        assertTrue(AGScanUtils.handleScanResult(main, "https://example.com/login?ticket=$ticket"))
        awaitUntil { main.supportFragmentManager.findFragmentByTag(AGScanAuthBottomSheetDialog.TAG) != null }
        val sheet = main.sheet(AGScanAuthBottomSheetDialog.TAG)
        // The description fills the string's arguments with the client name, client id and IP, in
        // that order.
        assertTrue(sheet.texts().contains(app.getString(R.string.ag_scan_auth_desc, "Night Goggles Web", "web_cms", "10.0.0.2")))
        // Showing the sheet already marks the ticket scanned on the server, before anything is
        // confirmed.
        assertEquals("scanned", server.ticketStatus(ticket))
        sheet.click(app.getString(R.string.ag_scan_confirm_login))
        awaitUntil { server.ticketStatus(ticket) == "confirmed" }
        // The success toast comes after the server has confirmed the ticket.
        awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ag_scan_auth_success) }
    }
}
