/*
 * Checks app start with a splash ad slot configured. With consent stored, launch goes to
 * SplashPangolinActivity, which finds no ad and goes on to MainActivity. Without consent, the
 * agreement screen comes first. The slot id is set on AGAds before each test and cleared after it.
 */
package com.norbelia.total.pangolin

import com.norbelia.goggles.MainActivity
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.utils.AGAds
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.activityClass
import testing.launchApp
import testing.open

/** The app's start with a splash ad slot configured. */
@RunWith(RobolectricTestRunner::class)
class SplashPangolinActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun splashSlot() {
        AGAds.splashPostId = "splash-slot"
    }

    @After
    fun noSplashSlot() {
        AGAds.splashPostId = ""
    }

    @Test
    fun theAdSplashFindsNoAdAndGoesOnToTheMainScreen() {
        // Consent has to be stored before launch for the splash path to be taken.
        MMKV.defaultMMKV().encode("agree_privacy", true)
        val next = launchApp()!!
        assertEquals(SplashPangolinActivity::class.java, activityClass(next))
        // Running the splash with no ad available leads it on to the main screen.
        open(next)
        assertEquals(MainActivity::class.java, activityClass(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun withoutConsentTheAgreementStillComesFirst() {
        assertEquals(PolicyAgreementActivity::class.java, activityClass(launchApp()!!))
    }
}
