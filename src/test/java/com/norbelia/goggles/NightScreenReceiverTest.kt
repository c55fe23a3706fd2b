/*
 * Checks NightScreenReceiver from the outside: its manifest entry must not be exported, and its
 * close action must remove the notification that showNotification posted.
 */
package com.norbelia.goggles

import android.app.NotificationManager
import android.content.ComponentName
import com.norbelia.goggles.receiver.NightScreenReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idle

@RunWith(RobolectricTestRunner::class)
class NightScreenReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun closeNotificationActionClosesTheNightScreenNotification() {
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, NightScreenReceiver::class.java), 0)
        // Not exported, so other apps cannot send to it, and the close action arrives through
        // sendAction.
        assertFalse(receiver.exported)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        NightScreenReceiver.showNotification(app)
        assertEquals(1, notifications.size())

        // idle() runs the main looper so that the sent action is handled before the check.
        NightScreenReceiver.sendAction(action = "com.norbelia.goggles.CLOSE_NOTIFICATION")
        idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
