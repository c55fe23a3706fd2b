/*
 * Makes picked media readable as a java.io.File. getFileFromScanEntity tries four sources in
 * order: a file path already inside the app's cache or files directory, the _data column on
 * versions before Android 10, a new copy in cache/feedback_uploads, and finally the _data column
 * again. It returns null only when all four fail. copyUriToPrivateCache names each copy with a
 * timestamp and a random UUID, so repeated picks of the same Uri don't overwrite one another, and
 * it takes the file extension from getExtensionFromUri.
 */
package com.norbelia.total.image.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.norbelia.total.image.gallery.entity.ScanEntity
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object GalleryUtils {

    private fun getContentFilePathFromUri(context: Context, uri: Uri): String? {
        // A null projection asks for every column, but only _data is read; the result is null when
        // the cursor is null or empty, or when it lacks that column.
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        var path: String? = null
        if (cursor != null) {
            @Suppress("DEPRECATION")
            if (cursor.moveToFirst()) {
                @Suppress("DEPRECATION")
                val columnIndex = cursor.getColumnIndex("_data")
                if (columnIndex >= 0) {
                    @Suppress("DEPRECATION")
                    path = cursor.getString(columnIndex)
                }
            }
            cursor.close()
        }
        return path
    }

    /**
     * 复制 Uri 到私有缓存目录
     */
    fun copyUriToPrivateCache(
        context: Context,
        uri: Uri,
        isVideo: Boolean = false
    ): File? {
        return try {
            val extension = getExtensionFromUri(context, uri, isVideo)
            // All copies share the feedback_uploads subdirectory; if it can't be created, opening
            // the output stream throws, and the catch below returns null.
            val cacheDir = File(context.cacheDir, "feedback_uploads")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val uniqueName = "upload_${System.currentTimeMillis()}_${UUID.randomUUID()}.$extension"
            val destFile = File(cacheDir, uniqueName)

            // When openInputStream returns null, nothing is written, and the check below returns
            // null because destFile was never created.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(destFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            // A zero-byte copy counts as failure and yields null.
            if (destFile.exists() && destFile.length() > 0) {
                 destFile
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getExtensionFromUri(context: Context, uri: Uri, isVideo: Boolean = false): String {
        return try {
            // The extension comes from the resolver's MIME type, so image/png gives png; an empty
            // or unknown type, or any exception, falls back to mp4 for video and jpg otherwise.
            context.contentResolver.getType(uri)?.takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        } catch (e: Exception) {
            null
        } ?: if (isVideo) "mp4" else "jpg"
    }

    /**
     * 从 ScanEntity 获取可读取的 File，失败时返回 null
     */
    fun getFileFromScanEntity(context: Context, entity: ScanEntity): File? {
        val uri = entity.uri
        // 先看看是不是本身就是真实路径
        if (uri.scheme == "file") {
            uri.path?.let { path ->
                val file = File(path)
                if (file.exists() && file.canRead()) {
                    val cachePath = context.cacheDir.absolutePath
                    val filesPath = context.filesDir.absolutePath
                    // A readable file path is returned as is only when it lies under the app's own
                    // cache or files directory; any other file path falls through to the later
                    // steps.
                    if (file.absolutePath.startsWith(cachePath) || file.absolutePath.startsWith(filesPath)) {
                        return file
                    }
                }
            }
        }

        // 尝试查询 DATA 字段（仅 Android 10 以下）
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // This step applies only below Q, where _data can still hold a usable path; errors are
            // swallowed so the copy step still runs.
            try {
                val data = getContentFilePathFromUri(context, uri)
                if (!data.isNullOrEmpty()) {
                    val file = File(data)
                    if (file.exists() && file.canRead()) {
                        return file
                    }
                }
            } catch (e: Throwable) {
            }
        }

        // 复制到私有缓存目录
        val copiedFile = copyUriToPrivateCache(context, uri, entity.isVideo)
        if (copiedFile != null && copiedFile.exists() && copiedFile.length() > 0) {
            return copiedFile
        }

        // 复制失败时再尝试一次 DATA 字段路径，没有就返回 null
        try {
            // This last attempt runs on every version, including Q and above, and only after
            // copying has failed.
            val data = getContentFilePathFromUri(context, uri)
            if (!data.isNullOrEmpty()) {
                val file = File(data)
                if (file.exists() && file.canRead()) {
                    return file
                }
            }
        } catch (e: Throwable) {}

        return null
    }
}
