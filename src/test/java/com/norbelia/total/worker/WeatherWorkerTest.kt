/*
 * Checks the daily weather job that opening AGWeatherActivity schedules. Its run posts
 * notification 1001 with the server's weather, and it is kept as unique periodic work named
 * weather_notification_work. Without the server, the run is retried and posts nothing. Switching
 * the setting off cancels the job and removes its notification. FreshProcessRunner gives each test
 * its own class loader, and set-up stores consent, starts the SDK and runs the startup provider
 * before any page opens.
 */
package com.norbelia.total.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.AGWeatherActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FreshProcessRunner
import testing.StandInServerRule
import testing.awaitUntil
import testing.open
import testing.runStartupProvider
import java.util.concurrent.TimeUnit

/** The SDK's daily weather job, scheduled by AnGuo when the weather page opens, run by the app's WorkManager. */
@RunWith(FreshProcessRunner::class)
class WeatherWorkerTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val workManager get() = WorkManager.getInstance(app)

    @Before
    fun agreedAndStarted() {
        MMKV.defaultMMKV().encode("agree_privacy", true)
        AnGuo.initSdk(app)
        runStartupProvider()
    }

    private fun openWeatherPage() = open(Intent(app, AGWeatherActivity::class.java))

    /**
     * Unique work under one name, so single() checks that exactly one daily job exists.
     */
    private fun dailyJob() = workManager.getWorkInfosForUniqueWork("weather_notification_work").get()

    @Test
    fun theDailyJobIsScheduledAndItsRunPostsTheWeather() {
        openWeatherPage()
        awaitUntil { notifications.getNotification(1001) != null }
        val posted = notifications.getNotification(1001)
        // Title and text come from the server's Beijing weather.
        assertEquals("Beijing Sunny 21℃", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Temperature：12℃ - 25℃", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(AnGuo.notificationChannelID, posted.channelId)

        val daily = dailyJob().single()
        assertEquals(WorkInfo.State.ENQUEUED, daily.state)
        assertTrue(daily.tags.contains("WEATHER_WORKER_TAG"))
        // Repeats every 24 hours, and the first run waits between 1 ms and 24 hours.
        assertEquals(TimeUnit.HOURS.toMillis(24), daily.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(daily.initialDelayMillis in 1..TimeUnit.HOURS.toMillis(24))
    }

    @Test
    fun withoutTheServerTheRunIsRetriedAndNothingIsPosted() {
        standIn.server.stop()
        openWeatherPage()
        // Any enqueued work; one with a single attempt counted is waiting to retry after a failed
        // run.
        val oneOff = WorkQuery.fromStates(WorkInfo.State.ENQUEUED)
        awaitUntil { workManager.getWorkInfos(oneOff).get().any { it.runAttemptCount == 1 } }
        assertNull(notifications.getNotification(1001))
    }

    @Test
    fun switchedOffTheJobIsCancelledWithItsNotification() {
        openWeatherPage()
        awaitUntil { notifications.getNotification(1001) != null }

        // Turning the setting off and reopening the page is what cancels the job and its
        // notification.
        MMKV.defaultMMKV().encode("WEATHER_OPEN_NOTIFICATION", false)
        openWeatherPage()
        awaitUntil { dailyJob().single().state == WorkInfo.State.CANCELLED }
        assertNull(notifications.getNotification(1001))
    }
}
