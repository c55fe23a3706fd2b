// Stand-in for getActivity's XXPermissions (com.hjq.permissions): the outcome of a permission request.
package com.hjq.permissions

import com.hjq.permissions.permission.base.IPermission

fun interface OnPermissionCallback {
    fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>)
}
