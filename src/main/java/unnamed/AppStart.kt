// Stand-in names used by the app's and the SDK's start (MyApp, AGBase, AnGuo), joined to what they stand for.
package unnamed

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.style.MaterialStyle
import com.scwang.smart.refresh.footer.ClassicsFooter
import timber.log.Timber

/** Start-up switch that MyApp turns off once AnGuo.init has run. */
class StartupConfig private constructor() {
    var isEnabled: Boolean = true
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    companion object {
        val instance = StartupConfig()
    }
}

typealias AppUtils = com.norbelia.total.utils.AppUtils
typealias ToastHelper = com.hjq.toast.Toaster
typealias DeviceIdentifier = com.github.gzuliyujiang.oaid.DeviceIdentifier
typealias FooterBuilder = ClassicsFooter
typealias AppFragmentActivity = FragmentActivity
typealias ExistingPeriodicWorkPolicy = androidx.work.ExistingPeriodicWorkPolicy

/** Timber, under the name the SDK logs through. */
object Logger {
    val root = Timber.Forest

    @Suppress("FunctionName")
    fun DebugTree() = Timber.DebugTree()
}

object WorkScheduler {
    object Manager {
        fun forContext(context: Context): WorkManager = WorkManager.getInstance(context)
    }

    val manager = Manager
}

object ServiceLocator {
    fun <T> getService(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)
}

object StyleFactory {
    fun create(): DialogXStyle = MaterialStyle.style()
}

object SearchViewIds {
    val searchIcon = androidx.appcompat.R.id.search_mag_icon
}

/** Keeps the activities that AnGuo.onCreate registered, until each is destroyed. */
class ActivityLifecycleHelper private constructor() {
    private val activities = ArrayList<Activity>()

    fun register(activity: FragmentActivity) {
        if (activities.contains(activity)) return
        activities.add(activity)
        activity.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                activities.remove(activity)
            }
        })
    }

    fun currentActivity(): Activity? = activities.lastOrNull()

    companion object {
        val instance = ActivityLifecycleHelper()
    }
}
