// Stand-in for getActivity's XXPermissions (com.hjq.permissions): what the user is told before a permission request.
package com.hjq.permissions

import android.app.Activity
import com.hjq.permissions.permission.base.IPermission

interface OnPermissionDescription {
    /** Explains why [requestList] is needed; [continueRequest] goes on to ask, [breakRequest] gives the request up. */
    fun askWhetherRequestPermission(
        activity: Activity, requestList: List<IPermission>, continueRequest: () -> Unit, breakRequest: () -> Unit
    )
}
