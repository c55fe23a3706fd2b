/*
 * Hosts the profile page and carries out the avatar change. pickAvatar offers the camera or the
 * gallery, and each result is written to a file in the cache directory. uploadAvatar then fetches
 * an upload token for the avatar bucket, uploads the file under a key built from the user and the
 * time, and hands the stored key to the user view model. A loading dialog covers the whole chain.
 * The upload-status observer closes it on failure and shows the reason, and the avatar-change
 * callback closes it on success.
 */
package com.norbelia.total.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.hjq.toast.Toaster
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.screen.PersonalInformationScreen
import com.norbelia.total.bottomsheet.AGChooseVideoOrImageBottomSheet
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.QiNiuServiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/** The signed-in user's profile: avatar, nickname, phone, email, WeChat, password, QR code and scan. */
@AndroidEntryPoint(AGBaseActivity::class)
class AGPersonalInformationActivity : Hilt_AGPersonalInformationActivity() {
    private val model: AGUserViewModel by viewModels()
    private val qiNiuServiceViewModel: QiNiuServiceViewModel by viewModels()

    /**
     * A cancelled pick gives null and nothing happens, and a pick that fails to copy or copies
     * empty is dropped as well.
     */
    private val chooseImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { picked -> copyToCache(picked)?.let(::uploadAvatar) }
    }

    /**
     * TakePicturePreview returns a small preview bitmap, not a full-size photo; null means the
     * user cancelled.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        bitmap?.let { photo -> saveToCache(photo)?.let(::uploadAvatar) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qiNiuServiceViewModel.uploadStatus.observe(this) { status ->
            if (status != getString(R.string.upload_start) && !status.startsWith(getString(R.string.uploading))) {
                dismissLoading()
                // A failed upload says why; a finished one goes on to change the avatar.
                if (status != getString(R.string.upload_success)) Toaster.show(status)
            }
        }
        setContent {
            AGThemeCompose {
                PersonalInformationScreen(model, null, null, this, currentComposer, 0, 6)
            }
        }
    }

    /** Changes the avatar: a picture from the camera or the gallery, uploaded, then set on the account. */
    fun pickAvatar() {
        AGChooseVideoOrImageBottomSheet(
            onTakePhoto = { takePhoto.launch(null) },
            onChooseImage = { chooseImage.launch("image/*") }
        ).show(supportFragmentManager, AGChooseVideoOrImageBottomSheet.TAG)
    }

    private fun uploadAvatar(file: File) {
        showLoading()
        qiNiuServiceViewModel.getQiniuToken(AVATAR_BUCKET) { token ->
            val key = "avatar/${AGV2UserUtils.getLoginParams()?.user_id}_${System.currentTimeMillis()}.${file.extension}"
            qiNiuServiceViewModel.uploadFile(file, token, key) { uploadedKey ->
                model.changeAvatar(uploadedKey) {
                    dismissLoading()
                    Toaster.show(R.string.avatar_changed)
                }
            }
        }
    }

    /**
     * The name always ends in .jpg whatever type was picked, and that extension goes into the
     * upload key.
     */
    private fun copyToCache(uri: Uri): File? = try {
        val file = File(cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // A null stream from the resolver, or an empty copy, leaves a length of 0, so the method
        // returns null.
        file.takeIf { it.length() > 0 }
    } catch (e: Exception) {
        Toaster.show(R.string.upload_failed_short)
        null
    }

    private fun saveToCache(bitmap: Bitmap): File? = try {
        val file = File(cacheDir, "avatar_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the encoder ignores the quality value of 100.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    } catch (e: Exception) {
        Toaster.show(R.string.upload_failed_short)
        null
    }

    private companion object {
        const val AVATAR_BUCKET = "avatar"
    }
}
