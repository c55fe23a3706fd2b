/*
 * Listens for system locale changes and re-runs AGLangUtils.init with the application. Nothing
 * listens until register is called, and the caller keeps the receiver it returns.
 */
package com.norbelia.total.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.norbelia.total.utils.AGLangUtils

/** Re-applies the app language when the system language changes (it matters when the app follows the system). */
class LanguageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            AGLangUtils.init(context.applicationContext as Application)
        }
    }

    companion object {
        fun register(application: Application): LanguageChangeReceiver {
            val receiver = LanguageChangeReceiver()
            // RECEIVER_NOT_EXPORTED stops other apps from sending this receiver the locale action.
            ContextCompat.registerReceiver(
                application, receiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            return receiver
        }
    }
}
