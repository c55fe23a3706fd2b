/*
 * Checks the VIP page as AGPageUtils.openVip opens it: its plan and privilege texts, that buying
 * asks for a sign-in first, and that a WeChat payment result reaches the open page. vipPage waits
 * for the privileges, which arrive from the server, before any test reads or taps. In these tests
 * the purchase first ends with "Payment failed", and a later WeChat result of 0 brings "Payment
 * succeeded".
 */
package com.norbelia.total.activity.vip

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.pay.AGPayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.signIn
import testing.signInThroughSheet
import testing.texts

@RunWith(RobolectricTestRunner::class)
class AGVipActivityTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()

    /** The VIP page as the SDK opens it (menu, exit sheet, VIP tips): AGPageUtils.openVip. */
    private fun vipPage(): Activity {
        // A plain started activity serves as the caller; openVip only records the start, and open
        // builds the VIP page from that recorded intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AGPageUtils.openVip(from)
        val page = open(shadowOf(app).nextStartedActivity)
        // The privileges come with the app's record from the server.
        awaitUntil { page.texts().contains("VIP privileges") }
        return page
    }

    @Test
    fun theVipPageShowsThePlanAndItsPrivileges() {
        val texts = vipPage().texts()
        // The three privileges are one newline-joined string, so they sit in a single view; the
        // message lists every text found when the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("VIP", "VIP privileges", "No ads\nAll filter colours\nKeep screen on", "Open VIP")))
    }

    @Test
    fun buyingSignsInFirstThenAnswersUnpaidAndThePageSaysSo() {
        // The account exists with a password so that signInThroughSheet can log in with it.
        standIn.server.addUser("13900139002", "", "secret12")
        val page = vipPage() as FragmentActivity
        page.click("Open VIP")
        // A purchase belongs to an account: the login sheet comes first, then the payment.
        assertNull(ShadowToast.getTextOfLatestToast())
        page.signInThroughSheet("13900139002", "secret12")
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Payment failed" }
        // The server's event log must get a pay_cancel event whose is_success is false.
        awaitUntil { standIn.server.events().any { it["event"].asString == "pay_cancel" } }
        val cancel = standIn.server.events().first { it["event"].asString == "pay_cancel" }
        assertFalse(cancel.getAsJsonObject("params")["is_success"].asBoolean)
        // The failed payment leaves the user without VIP and the page still open.
        assertFalse(AGVipUtils.isVip())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aWeChatPayResultReachesThePageThatPays() {
        standIn.signIn("13900139003")
        val page = vipPage()
        page.click("Open VIP")
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Payment failed" }
        // Result code 0 is delivered directly, with no payment screen involved.
        AGPayUtils.onWeChatPayResult(0)
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Payment succeeded" }
        // Exactly two toasts: the failure and then the success, with none in between.
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
