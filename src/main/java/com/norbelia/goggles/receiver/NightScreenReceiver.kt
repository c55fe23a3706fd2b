package com.norbelia.goggles.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norbelia.goggles.R
import com.norbelia.total.AGBase

/**
 * Owns the night screen's notification, shown while the night screen is on. The actions it is sent (see
 * [sendAction]) come from NightScreenManager.
 */
class NightScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Any other action is ignored; the close action cancels only the notification posted
            // under NOTIFICATION_ID.
            ACTION_CLOSE_NOTIFICATION -> NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        }
    }

    companion object {
        const val ACTION_CLOSE_NOTIFICATION = "com.norbelia.goggles.CLOSE_NOTIFICATION"
        private const val CHANNEL_ID = "night_screen"
        /**
         * showNotification and the close action must use this same id, or cancel misses the posted
         * notification.
         */
        private const val NOTIFICATION_ID = 2001

        /** Sends [action] to this receiver, and to no other. */
        fun sendAction(context: Context = AGBase.mContext, action: String) {
            // setClass makes the intent explicit, so it reaches only this receiver.
            context.sendBroadcast(Intent(action).setClass(context, NightScreenReceiver::class.java))
        }

        /** Posts the ongoing "night screen is on" notification; tapping it opens the app. */
        fun showNotification(context: Context) {
            val manager = NotificationManagerCompat.from(context)
            // Runs on every post. For a channel that already exists the system keeps its
            // importance and the user's settings, and only the name is updated.
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getString(R.string.night_screen_channel))
                    .build()
            )
            // Null when the package has no launcher activity; the notification is then posted with
            // no tap action.
            val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_night_screen)
                .setContentTitle(context.getString(R.string.night_screen_on))
                .setContentText(context.getString(R.string.night_screen_on_text))
                .setOngoing(true)
                .setContentIntent(open?.let {
                    // FLAG_IMMUTABLE is required from Android 12. FLAG_UPDATE_CURRENT refreshes
                    // the intent of an earlier PendingIntent with request code 0.
                    PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                })
                .build()
            // Without the notification permission (Android 13 and later) the system drops it.
            manager.notify(NOTIFICATION_ID, notification)
        }
    }
}
