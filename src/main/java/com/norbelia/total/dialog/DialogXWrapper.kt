package com.norbelia.total.dialog

import com.kongzue.dialogx.dialogs.CustomDialog

/** A shown DialogX dialog, closable through IDismissibleDialog. */
class DialogXWrapper(val dialog: CustomDialog) : IDismissibleDialog {
    /**
     * Closes the wrapped CustomDialog through the shared interface.
     */
    override fun dismiss() {
        dialog.dismiss()
    }
}
