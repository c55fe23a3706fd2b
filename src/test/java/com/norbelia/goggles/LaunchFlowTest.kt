/*
 * Follows the first-run path from the launcher. The policy agreement comes first; agreeing starts
 * MainActivity and the SDK, while disagreeing finishes with neither. A later start skips the
 * agreement. After the clicks, the tests read AnGuo's own flags and the shadow application's queue
 * of started activities.
 */
package com.norbelia.goggles

import android.app.NotificationManager
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.PolicyAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FreshProcessRunner
import testing.activityClass
import testing.click
import testing.launchApp
import testing.open
import testing.texts

/** Each test is a fresh process: AnGuo (an object) starts unstarted, as on a device. */
@RunWith(FreshProcessRunner::class)
class LaunchFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartShowsTheAgreement() {
        val next = launchApp()!!
        assertEquals(PolicyAgreementActivity::class.java, activityClass(next))
        val texts = open(next).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("User agreement and privacy policy", "Agree and enter", "Disagree")))
        assertFalse(AnGuo.isSdkInitialized)
    }

    @Test
    fun agreeingOpensTheMainScreenAndStartsTheSdk() {
        var queuedInitRan = false
        // Calling initSdk before agreement queues the block instead of running it, and the
        // assertions after the click check that it ran only then.
        AnGuo.initSdk(app) { queuedInitRan = true }
        assertFalse(queuedInitRan)

        val agreement = open(launchApp()!!)
        agreement.click("Agree and enter")

        assertEquals(MainActivity::class.java, activityClass(shadowOf(app).nextStartedActivity))
        assertTrue(agreement.isFinishing)
        assertTrue(AnGuo.isSdkInitialized)
        assertTrue(queuedInitRan)
        // Starting the SDK also registers a notification channel under
        // AnGuo.notificationChannelID, so finding the channel shows that startup went past the
        // flag.
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel(AnGuo.notificationChannelID))
    }

    @Test
    fun disagreeingLeavesTheSdkUnstarted() {
        val agreement = open(launchApp()!!)
        agreement.click("Disagree")

        assertTrue(agreement.isFinishing)
        // Null means that no activity at all was started after Disagree.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AnGuo.isSdkInitialized)
        assertFalse(AnGuo.isAgreePrivacyPolicy())
    }

    @Test
    fun aSecondStartGoesStraightToTheMainScreen() {
        open(launchApp()!!).click("Agree and enter")
        // Empties the queue of started activities, so it holds only what the second launch adds.
        shadowOf(app).clearNextStartedActivities()

        assertEquals(MainActivity::class.java, activityClass(launchApp()!!))
    }
}
