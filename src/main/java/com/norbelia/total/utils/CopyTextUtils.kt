package com.norbelia.total.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.Toaster
import com.norbelia.total.R

object CopyTextUtils {
    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyTextToBoard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content, replacing whatever the
        // clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Puts [text] on the clipboard and tells the user it was copied. */
    fun copyTextToBoardAndShowOk(context: Context, text: String) {
        // The toast is shown only after the clip has been set.
        copyTextToBoard(context, text)
        Toaster.show(R.string.copied)
    }
}
