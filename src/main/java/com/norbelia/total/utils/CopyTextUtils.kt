package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyTextUtils {
    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyTextToBoard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
