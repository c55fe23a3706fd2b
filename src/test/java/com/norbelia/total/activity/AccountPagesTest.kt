package com.norbelia.total.activity

import android.app.Activity
import android.content.Intent
import com.norbelia.total.R
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.signIn
import testing.texts
import testing.type

/** The account pages: change phone and email, forgot, change and set password. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val server get() = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private fun page(type: Class<out Activity>) = open(Intent(app, type))

    private fun passwordWorks(account: String, password: String) =
        runBlocking { AGBottomRepository().loginByPwd(account, password, "86").isSuccess }

    @Test
    fun changePhoneSendsACodeToTheNewNumberAndChangesIt() {
        standIn.signIn("13800138010")
        val page = page(AGModifyPhoneActivity::class.java)
        // The current number is shown masked, with its first three and last four digits kept:
        // 13800138010 becomes 138****8010.
        assertTrue(page.texts().contains("138****8010"))
        page.type(text(R.string.new_phone_number), "13800138011")
        page.click(text(R.string.send_code))
        awaitUntil { ShadowToast.getTextOfLatestToast() == text(R.string.send_sms_success) }
        assertTrue(page.texts().contains(text(R.string.sms_code_sent_short_tip)))
        // A wrong code is tried first, and the server's reason text is shown as the toast.
        page.type(text(R.string.verify_code), "1")
        page.click(text(R.string.submit))
        awaitUntil { ShadowToast.getTextOfLatestToast() == "verification code wrong or expired" }
        // The code is the one issued to the new number, which shows the send went to 13800138011
        // and not to the signed-in one.
        page.type(text(R.string.verify_code), server.lastCode("13800138011"))
        page.click(text(R.string.submit))
        awaitUntil { page.isFinishing }
        assertEquals(text(R.string.phone_modified_successfully), ShadowToast.getTextOfLatestToast())
        // The locally stored login phone follows the change.
        assertEquals("13800138011", AGV2UserUtils.getLoginPhone())
    }

    @Test
    fun changePhoneRefusesANumberThatHasAnAccount() {
        // Registering the number with no email or password is enough to make it taken.
        server.addUser("13800138013", "", "")
        standIn.signIn("13800138012")
        val page = page(AGModifyPhoneActivity::class.java)
        page.type(text(R.string.new_phone_number), "13800138013")
        page.click(text(R.string.send_code))
        awaitUntil { ShadowToast.getTextOfLatestToast() == text(R.string.phone_number_registered) }
        // No code was ever issued for the taken number, so the page refused it before sending.
        assertEquals(null, server.lastCode("13800138013"))
    }

    @Test
    fun changeEmailSendsACodeToTheNewAddressAndChangesIt() {
        // An account with only an email address and a password signs in with both.
        server.addUser("", "old@example.com", "secret12")
        standIn.signIn("old@example.com", "secret12")
        val page = page(AGModifyEmailActivity::class.java)
        page.type(text(R.string.new_email), "new@example.com")
        page.click(text(R.string.send_code))
        // The test waits until the code field's label shows among the page texts after the send.
        awaitUntil { page.texts().contains(text(R.string.please_input_verity_code)) }
        // A wrong code is refused with the server's reason, and the page stays for the right one.
        page.type(text(R.string.please_input_verity_code), "1")
        page.click(text(R.string.submit))
        awaitUntil { ShadowToast.getTextOfLatestToast() == "verification code wrong or expired" }
        assertFalse(page.isFinishing)
        page.type(text(R.string.please_input_verity_code), server.lastCode("new@example.com"))
        page.click(text(R.string.submit))
        awaitUntil { page.isFinishing }
        // The locally stored login email follows the change.
        assertEquals("new@example.com", AGV2UserUtils.getLoginEmail())
    }

    @Test
    fun forgotPasswordResetsItWithACodeSentToThePhone() {
        server.addUser("13800138020", "", "oldpass1")
        standIn.signIn("13800138020")
        val page = page(ForgotPasswordActivity::class.java)
        // No number is typed: the code goes to the signed-in account's phone, as lastCode for
        // 13800138020 shows.
        page.click(text(R.string.send))
        awaitUntil { ShadowToast.getTextOfLatestToast() == text(R.string.send_sms_success) }
        page.type(text(R.string.verification_code), server.lastCode("13800138020"))
        page.type(text(R.string.new_password), "newpass1")
        page.type(text(R.string.confirm_new_password), "newpass1")
        page.click(text(R.string.submit))
        awaitUntil { page.isFinishing }
        assertTrue(passwordWorks("13800138020", "newpass1"))
        // The old password no longer works once the reset succeeds.
        assertFalse(passwordWorks("13800138020", "oldpass1"))
    }

    @Test
    fun changePasswordNeedsTheSamePasswordTwice() {
        server.addUser("13800138021", "", "oldpass1")
        standIn.signIn("13800138021")
        val page = page(ChangePasswordActivity::class.java)
        page.type(text(R.string.new_password), "newpass1")
        page.type(text(R.string.confirm_new_password), "newpass2")
        page.click(text(R.string.submit))
        // There is no wait here: the mismatch toast is already shown when the click returns.
        assertEquals(text(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast())
        page.type(text(R.string.confirm_new_password), "newpass1")
        page.click(text(R.string.submit))
        awaitUntil { page.isFinishing }
        // After the fields match, the new password logs in against the server.
        assertTrue(passwordWorks("13800138021", "newpass1"))
    }

    @Test
    fun setPasswordGivesACodeAccountAPassword() {
        // The user signs in by phone alone with no password, which is the kind of account this
        // page is for.
        standIn.signIn("13800138022")
        val page = page(SetPasswordActivity::class.java)
        page.type(text(R.string.new_password), "first123")
        page.type(text(R.string.confirm_new_password), "first123")
        page.click(text(R.string.confirm))
        awaitUntil { page.isFinishing }
        assertTrue(passwordWorks("13800138022", "first123"))
        // The login parameters kept locally now carry a password as well.
        assertFalse(AGV2UserUtils.getLoginParams()!!.password.isNullOrEmpty())
    }
}
