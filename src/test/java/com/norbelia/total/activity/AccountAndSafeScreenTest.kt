package com.norbelia.total.activity

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.activity.ui.screen.isPersonalizedPush
import com.norbelia.total.utils.AGV2UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.scrollToEnd
import testing.serverUser
import testing.sheet
import testing.signIn
import testing.texts
import java.time.Duration

/** Account and security (AGAccountAndSafeActivity): the WeChat official account, unbinding, deleting the account. */
@RunWith(RobolectricTestRunner::class)
class AccountAndSafeScreenTest {
    /**
     * JUnit finds rules on getters or fields, so on a Kotlin property the annotation has to target
     * the getter.
     */
    @get:Rule
    val standIn = StandInServerRule()
    /**
     * This is a getter, so each access asks the rule at that moment and does not keep what it held
     * when the test instance was built.
     */
    private val server get() = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    /**
     * The page is cast to FragmentActivity because the dialog is looked up on it by tag through
     * sheet.
     */
    private fun accountPage() = open(Intent(app, AGAccountAndSafeActivity::class.java)) as FragmentActivity

    @Test
    fun theOfficialAccountBindDialogShowsItsQrCodeAndSeesTheBinding() {
        standIn.signIn("13800138050")
        val page = accountPage()
        page.click(text(R.string.wechat_mp_account))
        val dialog = page.sheet("AGWeChatMPBindDialog")
        // The scan is only simulated once the dialog shows its QR code.
        awaitUntil { dialog.texts().contains("WeChat MP Bind QRCode") }
        server.mpScan("13800138050", "mp-openid-1")
        // This moves the main looper's clock on by two seconds, so delayed work that the page
        // posted on the main thread can run before the waits below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitUntil { ShadowToast.getTextOfLatestToast() == text(R.string.wechat_mp_bind_success_toast) }
        awaitUntil { page.texts().contains(text(R.string.wechat_mp_bound_status)) }
        // Besides the toast and the status row, the server's own record must show the binding.
        assertTrue(serverUser().data.isWechatMPBound)
    }

    @Test
    fun personalizedSettingsTurnThePersonalizedPushOff() {
        standIn.signIn("13800138053")
        val page = accountPage()
        page.scrollToEnd()
        page.click(text(R.string.personalized_settings))
        // The settings screen is started as a separate activity, so it is taken from the shadow's
        // queue of started activities and opened.
        val settings = open(shadowOf(page).nextStartedActivity)
        assertTrue(settings.texts().contains(text(R.string.personalized_push_desc)))
        settings.click(text(R.string.personalized_push))
        // A single click on the row leaves the stored setting off.
        assertFalse(isPersonalizedPush())
    }

    @Test
    fun deletingTheAccountAsksFirstThenEndsTheSession() {
        standIn.signIn("13800138052")
        val page = accountPage()
        page.scrollToEnd()
        page.click(text(R.string.delete_account))
        // The confirmation text must be showing before anything is sent.
        assertTrue(page.texts().contains(text(R.string.delete_account_tips)))
        page.click(text(R.string.confirm))
        awaitUntil { page.isFinishing }
        assertEquals(text(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        // The session is ended locally, not just the page closed.
        assertFalse(AGV2UserUtils.isLogin())
    }
}
