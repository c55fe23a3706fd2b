/*
 * init stores the Application only so that update can check that it ran. update asks the app API
 * for this package's record in the activity's lifecycleScope and compares that record's
 * version_code with the installed one. When the server's is newer, a DialogX MessageDialog opens,
 * and its confirm button opens the download link. The checked flag is shared by all callers and
 * activities.
 */
package com.norbelia.total.channel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.LL
import kotlinx.coroutines.launch

/**
 * The app update check: the app's record on the server names its newest version; when that is newer than
 * the installed one, a dialog offers the download. Checked once per process, until a check succeeds, and only
 * after init (AnGuo runs it once the privacy policy is agreed).
 */
object XUpdateServiceImpl {
    private const val TAG = "XUpdateServiceImpl"

    private var application: Application? = null

    /**
     * Volatile, so a value written by the coroutine is seen by later update calls; it turns true
     * only after the server returns a record.
     */
    @Volatile
    private var checked = false

    fun init(application: Application) {
        this.application = application
    }

    fun update(activity: FragmentActivity) {
        // Returns at once before init, or after a check has succeeded.
        if (application == null || checked) return
        activity.lifecycleScope.launch {
            try {
                val response = BaseApi.appApi.appParams(activity.packageName)
                val params = response.data
                // A refused reply or a missing record is only logged; checked stays false, so the
                // next update call asks again.
                if (!response.isSuccess || params == null) {
                    LL.w(TAG, "app record refused: ${response.code} ${response.message}")
                    return@launch
                }
                // Set before the comparison, so a record that is not newer also counts as checked.
                checked = true
                // Example: a server version_code of 120 over an installed 118 shows the dialog;
                // 118 or lower shows nothing.
                if (params.version_code > installedVersionCode(activity)) showUpdateDialog(activity, params)
            } catch (e: Exception) {
                LL.w(TAG, "update check failed: ${e.message}")
            }
        }
    }

    /**
     * API 33 and up take the PackageInfoFlags overload and older ones the int flags;
     * PackageInfoCompat returns the long version code in both cases.
     */
    private fun installedVersionCode(activity: FragmentActivity): Long {
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.packageManager.getPackageInfo(activity.packageName, android.content.pm.PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        }
        return PackageInfoCompat.getLongVersionCode(info)
    }

    private fun showUpdateDialog(activity: FragmentActivity, params: AdminParams) {
        MessageDialog.show(
            activity.getString(R.string.ag_update_title, params.version_name),
            activity.getString(R.string.ag_update_message, params.apk_file_size),
            activity.getString(R.string.ag_update_now),
            activity.getString(R.string.ag_update_later)
        ).setOkButton { _, _ ->
            try {
                // The URL opens in whatever app handles ACTION_VIEW for it; when none does, the
                // exception is caught and only logged.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(params.down_app_url)))
            } catch (e: Exception) {
                LL.w(TAG, "no app opens ${params.down_app_url}")
            }
            false
        }
    }
}
