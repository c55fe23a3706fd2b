/*
 * Signs a user in through StandInServerRule, gives them 40 points on its server, then opens
 * IntegralActivity and checks the points line before and after tapping Check in. Going from 40 to
 * 140 shows one check-in adds 100 points here, and the only user stays rank 1.
 */
package com.norbelia.total.activity.integral

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.signIn
import testing.texts

@RunWith(RobolectricTestRunner::class)
class IntegralActivityTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun checkingInAddsTodaysPoints() {
        standIn.signIn("13900139003")
        standIn.server.addIntegral("13900139003", 40)
        val page = open(Intent(RuntimeEnvironment.getApplication(), IntegralActivity::class.java))
        // The points arrive from the server after the page opens, so the text is polled rather
        // than read once.
        awaitUntil { page.texts().contains("Points: 40 · rank 1") }
        page.click("Check in")
        // 40 + 100 = 140, together with the checked-in status line.
        awaitUntil { page.texts().containsAll(listOf("Points: 140 · rank 1", "Checked in today")) }
        assertTrue(page.texts().contains("All"))
    }
}
