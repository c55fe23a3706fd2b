package com.norbelia.total.utils

import android.content.Context
import com.hjq.toast.Toaster
import com.norbelia.total.R

/** Copying a text for the user. */
object CopyTextUtils {

    /** Puts [text] on the clipboard and tells the user it was copied. */
    fun copyTextToBoardAndShowOk(context: Context, text: String) {
        ClipboardUtils.copy(context, text)
        Toaster.show(R.string.copied)
    }
}
