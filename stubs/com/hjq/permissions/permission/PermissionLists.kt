// Stand-in for getActivity's XXPermissions (com.hjq.permissions): the permissions the app asks for, each checked
// through Android's own API.
package com.hjq.permissions.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.base.IPermission

object PermissionLists {
    /** Changing system settings (the screen brightness): granted on the app's "modify system settings" page. */
    @JvmStatic
    fun getWriteSettingsPermission(): IPermission = SpecialPermission(
        Manifest.permission.WRITE_SETTINGS, Settings.ACTION_MANAGE_WRITE_SETTINGS
    ) { Settings.System.canWrite(it) }

    /** Drawing over other apps: granted on the app's "display over other apps" page. */
    @JvmStatic
    fun getSystemAlertWindowPermission(): IPermission = SpecialPermission(
        Manifest.permission.SYSTEM_ALERT_WINDOW, Settings.ACTION_MANAGE_OVERLAY_PERMISSION
    ) { Settings.canDrawOverlays(it) }

    /** Posting notifications: a runtime permission from Android 13 on, held by every app before. */
    @JvmStatic
    fun q(): IPermission = object : IPermission {
        override fun getPermissionName() = Manifest.permission.POST_NOTIFICATIONS
        override fun isGranted(context: Context) = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED
        override fun getSettingIntent(context: Context): Intent? = null
    }

    private class SpecialPermission(
        private val name: String, private val settingsAction: String, private val check: (Context) -> Boolean
    ) : IPermission {
        override fun getPermissionName() = name
        override fun isGranted(context: Context) = check(context)
        override fun getSettingIntent(context: Context): Intent? =
            Intent(settingsAction, Uri.parse("package:" + context.packageName))
    }
}
