package com.norbelia.total.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.R
import com.norbelia.total.bottomsheet.AGBindEmailBottomSheetDialog
import com.norbelia.total.bottomsheet.AGBindPhoneBottomSheetDialog
import com.norbelia.total.bottomsheet.AGChooseVideoOrImageBottomSheet
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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
    /**
     * The page is cast to FragmentActivity for the sheet lookups and pickAvatar.
     */
    private fun profile() = open(Intent(app, AGPersonalInformationActivity::class.java)) as FragmentActivity

    @Test
    fun theNicknameIsChangedThroughItsDialog() {
        // signIn returns the user, whose current nickname is the row clicked to open the dialog.
        val user = standIn.signIn("13800138040")
        val page = profile()
        page.click(user.nickname)
        page.typeInDialog("Night owl")
        page.click(text(R.string.ok))
        awaitUntil { page.texts().contains("Night owl") }
        // The new nickname reaches the server's record, not only the page.
        assertEquals("Night owl", serverUser().data.nickname)
    }

    @Test
    fun aPhoneNumberIsBoundThroughTheBindSheet() {
        // The account has only an email address, so the page offers to bind a phone.
        server.addUser("", "mail@example.com", "secret12")
        standIn.signIn("mail@example.com", "secret12")
        val page = profile()
        page.click(text(R.string.bind_phone))
        val sheet = page.sheet(AGBindPhoneBottomSheetDialog.TAG)
        sheet.type(text(R.string.please_input_your_phone), "13800138041")
        sheet.click(text(R.string.send))
        // A non-null code shows that the send reached the server.
        awaitUntil { server.lastCode("13800138041") != null }
        sheet.type(text(R.string.please_input_verity_code), server.lastCode("13800138041"))
        sheet.click(text(R.string.bind_now))
        awaitUntil { page.texts().contains("13800138041") }
        // The bound number is also stored locally as the login phone.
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
        // The server's record holds the bound address.
        assertEquals("owl@example.com", serverUser().data.email)
    }

    /** Picks [picture] as the new avatar: the avatar card, "Choose from the gallery", the gallery's answer. */
    private fun FragmentActivity.pickAvatar(picture: File) {
        click(text(R.string.click_to_change_avatar))
        sheet(AGChooseVideoOrImageBottomSheet.TAG).click(text(R.string.choose_from_album))
        // The page starts the gallery for a result, and the test answers it with RESULT_OK and the
        // picture's file URI, as a gallery would.
        val gallery = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    /**
     * A 4×4 PNG is written to the same cache file on each call.
     */
    private fun png() = File(app.cacheDir, "owl.png").apply {
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedAndBecomesTheAvatar() {
        val user = standIn.signIn("13800138044")
        val page = profile()
        val picture = png()
        page.pickAvatar(picture)
        awaitUntil { ShadowToast.getTextOfLatestToast() == text(R.string.avatar_changed) }
        val address = serverUser().data.avatar
        // The key is everything after "/qiniu/", so for ".../qiniu/avatar/7_a.png" it is
        // "avatar/7_a.png".
        val key = address.substringAfter("/qiniu/")
        assertTrue(address, address.startsWith("${server.baseUrl()}/qiniu/avatar/${user.user_id}_"))
        // The server stored the picture's bytes unchanged.
        assertArrayEquals(picture.readBytes(), server.uploaded("avatar", key))
        // The page's view model holds the same address the server recorded.
        assertEquals(address, ViewModelProvider(page)[AGUserViewModel::class.java].userLiveData.value!!.avatar)
        // The page hands the address to Coil, which loads it; the bytes there are the picture's.
        var result: ImageResult? = null
        // The listener stores either a success or an error result, so the wait below ends either
        // way.
        app.imageLoader.enqueue(ImageRequest.Builder(app).data(address).listener(onSuccess = { _, r -> result = r }, onError = { _, r -> result = r }).build())
        awaitUntil { result != null }
        assertTrue("$result", result is SuccessResult)
        // Fetching the address directly gives back the picture's bytes.
        assertArrayEquals(picture.readBytes(), URL(address).readBytes())
        // A key that was never uploaded gets a 404.
        assertEquals(404, (URL("${server.baseUrl()}/qiniu/avatar/none.jpg").openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun aFailedUploadShowsWhy() {
        standIn.signIn("13800138045")
        // Uploads go to the host of the base-URL setting that the page finds; no server answers there.
        MMKV.defaultMMKV().encode("ag_custom_base_url", "http://127.0.0.1:1")
        profile().pickAvatar(png())
        // The toast starts with a fixed prefix followed by the reason.
        awaitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Upload failed: ") == true }
        // A failed upload leaves the server's avatar empty.
        assertEquals("", serverUser().data.avatar)
    }

    @Test
    fun thePasswordRowOpensSetOrChangePassword() {
        standIn.signIn("13800138043")
        val page = profile()
        page.click(text(R.string.set_password))
        // A phone-only account has no password, so the row opens SetPasswordActivity.
        assertEquals(SetPasswordActivity::class.java, activityClass(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun signedOutItShowsTheLoginCardWhichOpensTheLoginSheet() {
        val page = profile()
        // With no session, the page shows the login card.
        assertTrue(page.texts().contains(text(R.string.login_to_view_profile)))
        page.click(text(R.string.login))
        // The card's button opens the login sheet, which is found by its tag.
        assertNotNull(page.sheet(AGLoginBottomSheetDialog.TAG))
    }
}
