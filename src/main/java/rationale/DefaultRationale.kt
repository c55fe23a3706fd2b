// The SDK's usual explanation before a runtime-permission request (PermissionManager.rationale).
package rationale

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import permission.Rationale

/**
 * Shows a confirm/cancel dialog with the rationale title and message. Confirming runs proceed, so
 * PermissionManager asks the system; cancelling runs cancel, which reports only the permissions
 * already held.
 */
class DefaultRationale : Rationale {
    override fun show(activity: Activity, permissions: List<String>, proceed: () -> Unit, cancel: () -> Unit) {
        MessageDialog.show(
            activity.getString(R.string.permission_rationale_title),
            activity.getString(R.string.permission_rationale_message),
            activity.getString(R.string.confirm),
            activity.getString(R.string.cancel)
        ).setOkButton { _, _ ->
            proceed()
            // Returning false lets DialogX close the dialog after the click, in both buttons.
            false
        }.setCancelButton { _, _ ->
            cancel()
            false
        }
    }
}
