/*
 * Reads the text of a QR code or barcode from a bitmap, or from a picture at a content Uri, and
 * returns it or the failure as a Result. decodeFromUri loads the picture on IO and hands it to
 * decodeFromBitmap, which runs the ZXing reader on the Default dispatcher.
 */
package com.norbelia.total.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads a QR code or barcode from a picture (ZXing). */
object AGQRCodeDecoder {

    suspend fun decodeFromBitmap(bitmap: Bitmap): Result<String> = withContext(Dispatchers.Default) {
        runCatching {
            val pixels = IntArray(bitmap.width * bitmap.height)
            // This gives the pixels row by row (stride = width), the layout RGBLuminanceSource
            // expects. A picture with no code makes decode throw, which becomes the failure.
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        }
    }

    suspend fun decodeFromUri(context: Context, uri: Uri): Result<String> {
        val bitmap = withContext(Dispatchers.IO) {
            // No stream, an unreadable file or an undecodable image each give null.
            runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        } ?: return Result.failure(IllegalArgumentException("no picture at $uri"))
        return decodeFromBitmap(bitmap)
    }
}
