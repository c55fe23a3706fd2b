package com.norbelia.total.utils

import android.content.Context

/** The system clipboard, under the name the X5 web page calls it by (CopyTextUtils). */
object ClipboardUtils {

    /** Puts [text] on the clipboard. */
    fun copy(context: Context, text: String) = CopyTextUtils.copyTextToBoard(context, text)
}
