/*
 * Exercises the login bottom sheet on MainActivity against the server of StandInServerRule: code
 * login, password login, registration, logout and WeChat QR login. Controls are found by their
 * visible string-resource text through text(id), so changing a label string changes what these
 * tests tap. Login state is read through AGV2UserUtils, and the main screen's reaction is checked
 * through the scan menu item. Every step that waits on the server goes through awaitUntil, and
 * toasts are compared with the latest one shown.
 */
package com.norbelia.total.bottomsheet

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.norbelia.goggles.MainActivity
import com.norbelia.total.R
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import testing.serverUser
import testing.signIn
import testing.signInThroughSheet
import testing.sheet
import testing.texts
import testing.type
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AGLoginBottomSheetDialogTest {
    @get:Rule
    val standIn = StandInServerRule()
    /**
     * A getter, so each use reads the server the rule currently holds.
     */
    private val server get() = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolves labels and messages from resources, so the taps follow the strings the sheet shows.
     */
    private fun text(id: Int) = app.getString(id)

    private fun mainScreen() = open(Intent(app, MainActivity::class.java)) as FragmentActivity

    /**
     * Rebuilds the options menu and lets the looper run for 100 ms, so a login change made after
     * the screen opened shows up. The result is null when the scan item is absent and its
     * visibility otherwise.
     */
    private fun scanItemVisible(main: FragmentActivity): Boolean? {
        main.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.findItem(R.id.ag_menu_main_scan)?.isVisible
    }

    @Test
    fun smsCodeLoginRefusesAWrongCodeThenSignsInAndTheMainScreenKnowsTheUser() {
        val phone = "13800138001"
        val main = mainScreen()
        AGLoginManager.login(main)
        val sheet = main.sheet(AGLoginBottomSheetDialog.TAG)
        sheet.click(text(R.string.sms_login))
        sheet.type(text(R.string.please_input_phone_or_email), phone)
        // The agreement is ticked before sending or logging in in every flow here.
        sheet.click(text(R.string.agree_user_agreement))
        sheet.click(text(R.string.send))
        // Waits for both the server holding a code for this phone and the send-success toast.
        awaitUntil { server.lastCode(phone) != null && ShadowToast.getTextOfLatestToast() == text(R.string.send_sms_success) }
        assertTrue(sheet.texts().contains(text(R.string.sms_code_sent_short_tip)))

        // Only typing, no tap: a full code submits itself, and the wrong one brings the server's
        // error toast.
        sheet.type(text(R.string.please_input_verity_code), "000000")
        awaitUntil { ShadowToast.getTextOfLatestToast() == "verification code wrong or expired" }
        assertFalse(AGV2UserUtils.isLogin())

        // lastCode gives the code the server issued for this phone; typing it completes the login.
        sheet.type(text(R.string.please_input_verity_code), server.lastCode(phone))
        awaitUntil { AGV2UserUtils.isLogin() && ShadowToast.getTextOfLatestToast() == text(R.string.login_success) }
        assertEquals(phone, AGV2UserUtils.getLoginPhone())
        // The new account has no password: the sheet closes and offers to set one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The login sheet is gone from the fragment manager, and the set-password offer shows on
        // the main screen instead.
        assertNull(main.supportFragmentManager.findFragmentByTag(AGLoginBottomSheetDialog.TAG))
        assertTrue(main.texts().contains(text(R.string.set_login_password_title)))
        assertEquals(true, scanItemVisible(main))
    }

    @Test
    fun passwordLoginSignsInAnAccountThatHasAPassword() {
        server.addUser("13800138002", "", "secret12")
        var signedIn = false
        val main = mainScreen()
        // The callback must have run by the time signInThroughSheet returns, since it is checked
        // straight after.
        AGBottomDialogUtils.showLogin(main, { signedIn = true })
        main.signInThroughSheet("13800138002", "secret12")
        assertTrue(signedIn)
    }

    @Test
    fun passwordLoginOfAnAccountWithoutPasswordOffersCodeLogin() {
        // signIn creates the account with no password; logging out keeps that account on the
        // server for a password attempt.
        standIn.signIn("13800138003")
        AGV2UserUtils.logout()
        val main = mainScreen()
        AGBottomDialogUtils.showLogin(main, {})
        val sheet = main.sheet(AGLoginBottomSheetDialog.TAG)
        sheet.type(text(R.string.please_input_phone_or_email), "13800138003")
        sheet.type(text(R.string.please_input_your_password), "anything1")
        sheet.click(text(R.string.agree_user_agreement))
        sheet.click(text(R.string.login))
        // The no-password message is looked for on the whole screen, not inside the sheet.
        awaitUntil { main.texts().contains(text(R.string.password_not_set_switch_sms_desc)) }
        // Choosing code login from that message switches the same sheet to the code form, whose
        // Send button then shows.
        main.click(text(R.string.sms_login))
        assertTrue(sheet.texts().contains(text(R.string.send)))
        assertFalse(AGV2UserUtils.isLogin())
    }

    @Test
    fun registerByPhoneCreatesTheAccountAndSignsInOnlyWhenRegisterIsTapped() {
        val phone = "13800138005"
        val main = mainScreen()
        AGBottomDialogUtils.showLogin(main, {})
        val sheet = main.sheet(AGLoginBottomSheetDialog.TAG)
        sheet.click(text(R.string.register))
        sheet.type(text(R.string.please_input_phone_or_email), phone)
        sheet.click(text(R.string.agree_user_agreement))
        sheet.click(text(R.string.send))
        awaitUntil { server.lastCode(phone) != null }
        sheet.type(text(R.string.please_input_verity_code), server.lastCode(phone))
        // A complete code is only filled in: it signs in nobody, and the sheet stays for the password.
        assertTrue(runCatching { awaitUntil(1_000) { AGV2UserUtils.isLogin() } }.isFailure)
        // The account is made only when Register is tapped after the password is entered.
        sheet.type(text(R.string.please_input_your_password), "secret12")
        sheet.click(text(R.string.register))
        awaitUntil { AGV2UserUtils.isLogin() }
        assertEquals(phone, AGV2UserUtils.getLoginPhone())
        // The server's user record now reports a password, masked as six asterisks.
        assertEquals("******", serverUser().data.password)
    }

    @Test
    fun logoutEndsTheSessionAndTheMainScreenForgetsTheUser() {
        standIn.signIn("13800138004")
        // Kept so that the ended session can be tried against the server after logout.
        val token = TokenManager.getToken()
        val main = mainScreen()
        assertEquals(true, scanItemVisible(main))
        var done = false
        AGLoginManager.logout { done = true }
        awaitUntil { done }
        assertFalse(AGV2UserUtils.isLogin())
        // "== true" treats a missing item (null) and a hidden one (false) alike.
        assertFalse(scanItemVisible(main) == true)
        TokenManager.setToken(token)
        // With the old token restored, the server answers code 40100 instead of the user.
        assertEquals(40100, serverUser().code)
    }

    @Test
    fun theWeChatQrCodeOfANewWeChatUserLeadsToTheBindSheet() {
        val main = mainScreen()
        AGBottomDialogUtils.showLogin(main, {})
        val sheet = main.sheet(AGLoginBottomSheetDialog.TAG)
        sheet.click(text(R.string.wechat_qr_login))
        // The title and, once the session is made, the QR code itself.
        awaitUntil { sheet.texts().count { it == text(R.string.wechat_qr_login) } == 2 }
        // 1500 ms of main-looper time lets the QR sheet's delayed work see the scan and switch to
        // binding.
        server.wechatScan("wx-openid-9", "Owl", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        awaitUntil { main.supportFragmentManager.findFragmentByTag(AGBindBottomSheetDialog.TAG) != null }
        // The bind sheet replaces the login sheet rather than opening over it.
        assertNull(main.supportFragmentManager.findFragmentByTag(AGLoginBottomSheetDialog.TAG))
    }
}
