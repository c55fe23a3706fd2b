package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.norbelia.goggles.receiver.NightScreenReceiver

/** Turns the night screen on from outside the app's screens (the quick-settings tile). */
object NightScreenStarter {
    fun start(context: Context) {
        // The overlay is a window over other apps. Without that permission it cannot be drawn, so the app opens
        // instead: its main screen asks for the permission.
        if (!Settings.canDrawOverlays(context)) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return
        }
        NightScreenManager.INSTANCE.enable(context)
        NightScreenReceiver.showNotification(context)
    }
}
