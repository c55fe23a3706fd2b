package com.norbelia.total.dialog

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R

/** The SDK's confirmation dialogs. */
object AGDialogUtils {
    /** Asks before the account is deleted; [onConfirm] runs only when the user confirms. */
    fun deleteAccount(activity: Activity, onConfirm: () -> Unit) {
        MessageDialog.show(
            activity.getString(R.string.delete_account),
            activity.getString(R.string.delete_account_tips),
            activity.getString(R.string.confirm),
            activity.getString(R.string.cancel),
        ).setOkButton { _, _ ->
            onConfirm()
            // Returning false closes the dialog after onConfirm has run. Cancel only closes it.
            false
        }
    }
}
