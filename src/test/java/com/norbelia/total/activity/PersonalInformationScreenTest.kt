package com.norbelia.total.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.AGBindEmailBottomSheetDialog
import com.norbelia.total.bottomsheet.AGBindPhoneBottomSheetDialog
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog
import com.norbelia.total.utils.AGV2UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInServerRule
import testing.activityClass
import testing.awaitUntil
import testing.click
import testing.open
import testing.serverUser
import testing.sheet
import testing.signIn
import testing.texts
import testing.type
import testing.typeInDialog

/** The profile page (AGPersonalInformationActivity): nickname, phone, email, password, and the login card. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationScreenTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val server get() = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private fun profile() = open(Intent(app, AGPersonalInformationActivity::class.java)) as FragmentActivity

    @Test
    fun theNicknameIsChangedThroughItsDialog() {
        val user = standIn.signIn("13800138040")
        val page = profile()
        page.click(user.nickname)
        page.typeInDialog("Night owl")
        page.click(text(R.string.ok))
        awaitUntil { page.texts().contains("Night owl") }
        assertEquals("Night owl", serverUser().data.nickname)
    }

    @Test
    fun aPhoneNumberIsBoundThroughTheBindSheet() {
        server.addUser("", "mail@example.com", "secret12")
        standIn.signIn("mail@example.com", "secret12")
        val page = profile()
        page.click(text(R.string.bind_phone))
        val sheet = page.sheet(AGBindPhoneBottomSheetDialog.TAG)
        sheet.type(text(R.string.please_input_your_phone), "13800138041")
        sheet.click(text(R.string.send))
        awaitUntil { server.lastCode("13800138041") != null }
        sheet.type(text(R.string.please_input_verity_code), server.lastCode("13800138041"))
        sheet.click(text(R.string.bind_now))
        awaitUntil { page.texts().contains("13800138041") }
        assertEquals("13800138041", AGV2UserUtils.getLoginPhone())
    }

    @Test
    fun anEmailIsBoundThroughTheBindSheet() {
        standIn.signIn("13800138042")
        val page = profile()
        page.click(text(R.string.bind_email))
        val sheet = page.sheet(AGBindEmailBottomSheetDialog.TAG)
        sheet.type(text(R.string.please_input_your_email), "owl@example.com")
        sheet.click(text(R.string.send))
        awaitUntil { server.lastCode("owl@example.com") != null }
        sheet.type(text(R.string.please_input_verity_code), server.lastCode("owl@example.com"))
        sheet.click(text(R.string.bind_now))
        awaitUntil { page.texts().contains("owl@example.com") }
        assertEquals("owl@example.com", serverUser().data.email)
    }

    @Test
    fun thePasswordRowOpensSetOrChangePassword() {
        standIn.signIn("13800138043")
        val page = profile()
        page.click(text(R.string.set_password))
        assertEquals(SetPasswordActivity::class.java, activityClass(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun signedOutItShowsTheLoginCardWhichOpensTheLoginSheet() {
        val page = profile()
        assertTrue(page.texts().contains(text(R.string.login_to_view_profile)))
        page.click(text(R.string.login))
        assertNotNull(page.sheet(AGLoginBottomSheetDialog.TAG))
    }
}
