/*
 * Registers the system picker for one or several visual media items from Compose, a
 * ComponentActivity or a Fragment. Each helper returns the launcher that the caller later starts
 * with a PickVisualMediaRequest, such as one from AGPhotoPicker.createRequest. The multi-select
 * helpers cap the selection at maxItems, which defaults to 9, and the Compat helpers turn the
 * picked Uris into ScanEntity lists through AGPhotoPicker.urisToScanEntities before passing them
 * on. Registration has to happen before the host reaches the started state, because AndroidX
 * requires that of registerForActivityResult.
 */
@file:JvmName("AGPhotoPickerKt")

package com.norbelia.total.image.picker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.norbelia.total.image.gallery.entity.ScanEntity

// region Compose API

/**
 * 在 Activity 中使用的 Compose helper：创建一个可被调用的 launcher
 * @param maxItems 最大可选数量
 */
@Composable
fun rememberPhotoPickerLauncher(
    maxItems: Int = 9,
    onResult: (List<Uri>) -> Unit
): ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>> {
    // rememberLauncherForActivityResult keeps the same launcher across recompositions;
    // PickMultipleVisualMedia requires maxItems to be greater than 1.
    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems)
    ) { uris: List<Uri> ->
        onResult(uris)
    }
}

/**
 * 在 Activity 中使用的 Compose helper：单选
 */
@Composable
fun rememberSinglePhotoPickerLauncher(
    onResult: (Uri?) -> Unit
): ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?> {
    // The callback receives null when the user leaves the picker without choosing anything.
    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        onResult(uri)
    }
}

// endregion

// region Activity API

/**
 * 在 Activity 中注册 Photo Picker 多选结果（需在 OnCreate 早期调用）。
 */
fun ComponentActivity.registerForPhotoPicker(
    maxItems: Int = 9,
    onResult: (List<Uri>) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
    // onResult is passed straight through as the callback, so an empty list means nothing was
    // picked.
    return registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems), onResult)
}

/**
 * 注册兼容版 Photo Picker（返回 ScanEntity 列表）
 */
fun ComponentActivity.registerForPhotoPickerCompat(
    maxItems: Int = 9,
    onResult: (List<ScanEntity>) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
    // The activity itself serves as the Context for the conversion, which runs inside the result
    // callback and does one ContentResolver lookup per Uri.
    return registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris: List<Uri> ->
        if (uris.isEmpty()) {
            // An empty selection, for example when the picker is cancelled, skips the conversion
            // entirely.
            onResult(emptyList())
        } else {
            onResult(AGPhotoPicker.urisToScanEntities(this, uris))
        }
    }
}

/**
 * 在 Activity 中注册 Photo Picker（单选）。
 */
fun ComponentActivity.registerForSinglePhotoPicker(
    onResult: (Uri?) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
    return registerForActivityResult(ActivityResultContracts.PickVisualMedia(), onResult)
}

// endregion

// region Fragment API

/**
 * 在 Fragment 中注册 Photo Picker 多选。
 * 注意：必须在 Fragment 的初始化阶段调用（不要在 onResume 里注册）。
 */
fun Fragment.registerForPhotoPicker(
    maxItems: Int = 9,
    onResult: (List<Uri>) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
    // This works like the Activity version, but the launcher is tied to the Fragment's lifecycle.
    return registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris ->
        onResult(uris)
    }
}

/**
 * 在 Fragment 中注册 Photo Picker 单选
 */
fun Fragment.registerForSinglePhotoPicker(
    onResult: (Uri?) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
    return registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onResult(uri)
    }
}

// endregion

/**
 * 注册兼容版 Photo Picker（Fragment 版本，返回 ScanEntity 列表）。
 */
fun Fragment.registerForPhotoPickerCompat(
    maxItems: Int = 9,
    onResult: (List<ScanEntity>) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
    return registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris: List<Uri> ->
        val ctx = context ?: return@registerForActivityResult
        if (uris.isEmpty()) onResult(emptyList()) else onResult(AGPhotoPicker.urisToScanEntities(ctx, uris))
    }
}
