// Stand-in for getActivity's XXPermissions (com.hjq.permissions): one permission the app can ask for.
package com.hjq.permissions.permission.base

import android.content.Context
import android.content.Intent

interface IPermission {
    fun getPermissionName(): String

    fun isGranted(context: Context): Boolean

    /** The settings page a special permission is granted on; null for a runtime one, asked in the system dialog. */
    fun getSettingIntent(context: Context): Intent?
}
