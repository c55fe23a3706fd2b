package com.norbelia.total.xxpermission

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission
import com.norbelia.total.R

/** Tells the user, in a dialog, why a permission is asked for ([title], [message]) before the request is made. */
class XXPermissionDescription(private val title: String, private val message: String) : OnPermissionDescription {

    override fun askWhetherRequestPermission(
        activity: Activity, requestList: List<IPermission>, continueRequest: () -> Unit, breakRequest: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.permission_allow) { _, _ -> continueRequest() }
            .setNegativeButton(R.string.cancel) { _, _ -> breakRequest() }
            .setOnCancelListener { breakRequest() }
            .show()
    }
}
