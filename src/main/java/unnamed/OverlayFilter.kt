package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/** The night screen's colour filter as the main screen drives it: the overlay NightScreenManager keeps. */
class OverlayFilter private constructor() {
    companion object {
        /** The colour the overlay is drawn in: the base colour at the filter's opacity. */
        fun overlayColor(): Int = NightScreenManager.INSTANCE.getOverlayColor()
        fun baseColor(): Int = NightScreenManager.INSTANCE.getColor()
        fun opacity(): Float = NightScreenManager.INSTANCE.getAlpha()
        fun setOpacity(opacity: Float) = NightScreenManager.INSTANCE.setAlpha(opacity)
        fun setBaseColor(color: Int) = NightScreenManager.INSTANCE.setColor(color)

        /** Turns the night screen on, as the quick-settings tile does (with its notification). */
        fun show(context: Context) = NightScreenStarter.start(context)
        fun hide() = NightScreenManager.INSTANCE.disable()
    }
}

/** The permission to draw over other apps, which the filter and the floating ball need. */
object OverlayPermissions {
    val INSTANCE: OverlayPermissions get() = this

    private var pending: (() -> Unit)? = null

    /**
     * Runs [onGranted] once the permission is held: at once if it is; otherwise after the system page that grants it,
     * opened through [launcher], comes back with it granted (the launcher's owner then calls [onResult]).
     */
    fun request(context: Context, launcher: ActivityResultLauncher<Intent>, onGranted: () -> Unit) {
        if (Settings.canDrawOverlays(context)) {
            onGranted()
            return
        }
        pending = onGranted
        launcher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
    }

    /** A page opened through the launcher came back: the waiting action runs if the permission is held now. */
    fun onResult(context: Context) {
        val onGranted = pending ?: return
        pending = null
        if (Settings.canDrawOverlays(context)) onGranted()
    }
}
