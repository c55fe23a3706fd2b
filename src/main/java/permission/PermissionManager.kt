// The runtime-permission requests of the SDK's pages, under the names the weather page (AGWeatherActivity) calls.
package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/** Explains why permissions are asked for, before the system asks; [proceed] asks, [cancel] gives up. */
interface Rationale {
    fun show(activity: Activity, permissions: List<String>, proceed: () -> Unit, cancel: () -> Unit)
}

object PermissionManager {
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun with(activity: ComponentActivity) = Request(activity)

    class Request internal constructor(private val activity: ComponentActivity) {
        private var permissions = emptyList<String>()
        private var rationale: Rationale? = null

        fun permissions(vararg permissions: String) = apply { this.permissions = permissions.toList() }

        fun rationale(rationale: Rationale) = apply { this.rationale = rationale }

        /**
         * Asks the system for the permissions not held yet (after the rationale, when the system says one is due).
         * [listener] gets the granted permissions and whether all of them are.
         */
        fun request(listener: (List<String>, Boolean) -> Unit) {
            if (permissions.all(::isGranted)) {
                listener(permissions, true)
                return
            }
            val explain = rationale
            if (explain != null && permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                explain.show(activity, permissions, { ask(listener) }, { report(listener) })
            } else {
                ask(listener)
            }
        }

        private fun isGranted(permission: String) =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

        private fun report(listener: (List<String>, Boolean) -> Unit) {
            val granted = permissions.filter(::isGranted)
            listener(granted, granted.size == permissions.size)
        }

        private fun ask(listener: (List<String>, Boolean) -> Unit) {
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "permission_request#${nextKey.getAndIncrement()}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher?.unregister()
                report(listener)
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
