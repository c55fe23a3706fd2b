/*
 * Turns media picked through the system visual media picker into ScanEntity objects, and also
 * builds the picker request and the availability check that callers use before launching it.
 * uriToScanEntity reads the name, size, id, modification time and MIME type as far as the Uri's
 * scheme allows, and falls back to a default at each step, so every Uri yields an entity and the
 * queries never throw out of it. urisToScanEntities runs that conversion over a list and stamps
 * each entity's order with its 1-based position.
 */
package com.norbelia.total.image.picker

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.norbelia.total.image.gallery.entity.ScanEntity
import java.io.File

/**
 * 跨版本通用图片选择器
 */
object AGPhotoPicker {

    /**
     * 构建一个 Photo Picker 请求
     */
    @JvmStatic
    fun createRequest(
        type: AGMediaType = AGMediaType.ImageOnly
    ): PickVisualMediaRequest {
        // The ImageOnly default is translated by toVisualMediaType into the picker's own media
        // type filter.
        return PickVisualMediaRequest(
            mediaType = type.toVisualMediaType()
        )
    }

    /**
     * 当前设备是否支持 Photo Picker
     */
    @JvmStatic
    fun isPhotoPickerAvailable(context: android.content.Context): Boolean {
        return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
    }

    /**
     * 将 Photo Picker 返回的 Uri
     * 转换为 [ScanEntity]，供自定义预览页/拍摄入口使用。
     *
     * 尽量复用与媒体库一致的元数据填充方式，如不可用则返回最小可用对象。
     */
    @JvmStatic
    fun uriToScanEntity(context: android.content.Context, uri: Uri): ScanEntity {
        // These defaults stand when the Uri gives nothing better: the current time in seconds, and
        // the Uri's hash code as the id, so the same Uri always gets the same id.
        var modifiedSec: Long = System.currentTimeMillis() / 1000L
        var id: Long = uri.hashCode().toLong()
        var name: String = ""
        val mime: String
        var size: Long

        // The scheme check ignores case, so CONTENT is treated like content; mime is a val and is
        // assigned exactly once on each branch.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            // 使用系统提供的 MIME 类型判定图片/视频，以及文件名/大小
            val resolver = context.contentResolver
            mime = resolver.getType(uri) ?: ""
            val projection = arrayOf(
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATE_MODIFIED
            )
            size = 0L
            var cursor: Cursor? = null
            try {
                // Only four MediaStore columns are requested, and a provider may still omit some
                // of them, which is why each index is checked against -1 before it is read.
                cursor = resolver.query(uri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val idxName = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    if (idxName != -1) name = cursor.getString(idxName) ?: ""
                    val idxSize = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    size = if (idxSize != -1) cursor.getLong(idxSize) else 0L
                    // id / 修改时间读取失败时保留已读取的名称和大小
                    try {
                        val idxId = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                        if (idxId != -1) id = cursor.getLong(idxId)
                        val idxMod = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                        if (idxMod != -1) modifiedSec = cursor.getLong(idxMod)
                    } catch (_: Exception) {
                    }
                }
            } catch (_: Exception) {
                // A failure while querying or reading the name or size resets size to 0, but name
                // keeps whatever was read before the failure.
                size = 0L
            } finally {
                cursor?.close()
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // 兜底使用 file:// 场景
            mime = ""
            val path = uri.path
            if (path != null) {
                val file = File(path)
                name = file.name
                // length() and lastModified() both return 0 for a missing file; lastModified is in
                // milliseconds and is divided so it matches DATE_MODIFIED, which is in seconds.
                size = file.length()
                modifiedSec = file.lastModified() / 1000
            } else {
                size = 0L
            }
        } else {
            mime = ""
            size = 0L
        }

        if (name.isEmpty()) {
            // The name falls back to the last path segment, so a Uri ending in /media/123 gets the
            // name 123; only a Uri with no path segments gets media_ plus the current
            // milliseconds.
            name = uri.lastPathSegment ?: ("media_" + System.currentTimeMillis())
        }

        // A Uri counts as video either by a video/ MIME type or by one of three extensions: a file
        // Uri to clip.MOV has no MIME type but is still video, while clip.webm counts as an image.
        val isVideo = mime.startsWith("video/", ignoreCase = true) ||
            name.endsWith(".mp4", true) || name.endsWith(".mov", true) || name.endsWith(".mkv", true)

        // The source label is fixed to PhotoPicker, and the remaining numeric and boolean
        // arguments are constants rather than values read from the Uri.
        return ScanEntity(
            uri,
            id,
            0L,
            size,
            0L,
            modifiedSec,
            "PhotoPicker",
            mime,
            name,
            1,
            true,
            isVideo
        )
    }

    /** 批量转换：保留顺序作为 order 字段 */
    @JvmStatic
    fun urisToScanEntities(context: android.content.Context, uris: List<Uri>): ArrayList<ScanEntity> {
        // The list is pre-sized to the input and filled in input order; copy replaces order with
        // index + 1, so the first Uri gets order 1, and an empty input gives an empty list.
        val list = ArrayList<ScanEntity>(uris.size)
        uris.forEachIndexed { index, uri ->
            val entity = uriToScanEntity(context, uri)
            list.add(entity.copy(order = index + 1))
        }
        return list
    }
}
