/*
 * Opens the page that lists other apps and follows one in-app entry and two download entries. It
 * checks the started intents from the application shadow's queue: one is an in-app activity and
 * the others are VIEW intents for an APK address.
 */
package com.norbelia.total.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.texts

@RunWith(RobolectricTestRunner::class)
class MoreFunctionPageTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theOtherAppsAreListedAndThePickedOneIsDownloadedWhenNotInstalled() {
        val page = open(Intent(app, AGMoreFunctionActivity::class.java))
        assertTrue(page.texts().containsAll(listOf("Local weather", "Currency converter", "App market")))

        page.click("Local weather")
        // The weather entry starts the app's own weather activity directly.
        assertEquals("com.norbelia.total.activity.AGWeatherActivity", shadowOf(app).nextStartedActivity.component!!.className)

        // Each entry is paired with the APK name its download address must use: "Currency
        // converter" leads to calculator.apk.
        for ((entry, apk) in listOf("App market" to "market", "Currency converter" to "calculator")) {
            page.click(entry)
            // The download intent is queued only after some work has run, so the test waits for
            // it.
            awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val download = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, download.action)
            assertEquals("https://files.example/apk/$apk.apk", download.dataString)
        }
    }
}
