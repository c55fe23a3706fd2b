/*
 * Draws the QR code of a text as a black-and-white bitmap with ZXing, either at once or on the
 * Default dispatcher. Failures are logged and give null.
 */
package com.norbelia.total.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QRCodeUtils {
    /** A black-on-white QR code of [content], [width] x [height] pixels; null when it cannot be made. */
    fun generateQRCode(content: String, width: Int, height: Int): Bitmap? = try {
        // UTF-8 lets non-ASCII text be encoded, and the margin is one module of quiet zone. The
        // writer scales the matrix to the requested width and height.
        val matrix = QRCodeWriter().encode(
            content, BarcodeFormat.QR_CODE, width, height,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        )
        // The index runs row by row: with width 200, index 401 is x 1, y 2.
        val pixels = IntArray(width * height) { index ->
            if (matrix.get(index % width, index / width)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    } catch (e: Exception) {
        LL.e("QRCodeUtils", "QR code not made: ${e.message}", e)
        null
    }

    /** [generateQRCode] off the main thread. */
    suspend fun generateQRCodeAsync(content: String, width: Int, height: Int): Bitmap? =
        withContext(Dispatchers.Default) { generateQRCode(content, width, height) }
}
