package com.norbelia.total.activity

import android.content.Intent
import com.norbelia.total.activity.jutuike.JutuikeActivity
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
import testing.layOut
import testing.open
import testing.texts

@RunWith(RobolectricTestRunner::class)
class CouponPageTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCouponsComeFromTheServerAndAPickedOneOpensItsLinkInTheBrowser() {
        val page = open(Intent(app, JutuikeActivity::class.java))
        // The list is laid out again on every poll, because the entries arrive after the first
        // layout.
        awaitUntil { page.layOut(); "Lunch coupon" in page.texts() }
        assertTrue(page.texts().containsAll(listOf("All coupons", "Lunch coupon", "Up to 20 off", "Ride discount")))

        page.click("Lunch coupon")
        // The browser intent is started only after the test's click has been handled, so the test
        // waits for it to be queued.
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://coupon.example/act/1?sid=comnorbeliagoggles", browser.dataString)
    }
}
