// Stand-in for getActivity's XXPermissions (com.hjq.permissions), which Maven Central does not serve:
// only the members the app calls. A request checks each permission through Android's own APIs, asks for the missing
// ones (the system dialog for a runtime permission, its settings page for a special one) through the activity's
// result registry, and reports which ended up granted and which not.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.permissions.permission.base.IPermission

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<IPermission>()
    private var description: OnPermissionDescription? = null

    fun permission(permission: IPermission): XXPermissions = apply { permissions += permission }

    /** Explains the request to the user before it is made. */
    fun description(description: OnPermissionDescription): XXPermissions = apply { this.description = description }

    /** Asks for the permissions that are not held yet; [callback] hears the outcome once, when all are answered. */
    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filterNot { it.isGranted(context) }
        if (missing.isEmpty()) {
            callback.onResult(permissions.toList(), emptyList())
            return
        }
        val activity = context.findActivity()
            ?: throw IllegalArgumentException("XXPermissions needs an activity's context to ask for permissions")
        val finish = {
            val (granted, denied) = permissions.partition { it.isGranted(context) }
            callback.onResult(granted, denied)
        }
        val ask = { askNext(activity, missing.toMutableList(), finish) }
        val explanation = description
        if (explanation == null) ask() else explanation.askWhetherRequestPermission(activity, missing, ask, finish)
    }

    /** Runtime permissions go to the system dialog together; special ones to their settings pages, one after another. */
    private fun askNext(activity: ComponentActivity, missing: MutableList<IPermission>, finish: () -> Unit) {
        val runtime = missing.filter { it.getSettingIntent(activity) == null }
        if (runtime.isNotEmpty()) {
            missing -= runtime
            launchOnce(activity, ActivityResultContracts.RequestMultiplePermissions(), runtime.map { it.getPermissionName() }
                .toTypedArray()) { askNext(activity, missing, finish) }
            return
        }
        val special = missing.removeFirstOrNull() ?: return finish()
        launchOnce(activity, ActivityResultContracts.StartActivityForResult(), special.getSettingIntent(activity)!!) {
            askNext(activity, missing, finish)
        }
    }

    private fun <I, O> launchOnce(
        activity: ComponentActivity, contract: androidx.activity.result.contract.ActivityResultContract<I, O>, input: I,
        then: () -> Unit
    ) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("XXPermissions#${++requests}", contract) {
            launcher.unregister()
            then()
        }
        launcher.launch(input)
    }

    companion object {
        /** Whether misuse of the permission API is reported loudly (debug builds). */
        private var checkMode: Boolean = false
        private var requests = 0

        @JvmStatic
        fun setCheckMode(checkMode: Boolean) {
            this.checkMode = checkMode
        }

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
            is ComponentActivity -> this
            is Activity -> null
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }
}
