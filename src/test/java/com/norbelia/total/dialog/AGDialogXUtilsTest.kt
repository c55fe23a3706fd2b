/*
 * Checks the gate AGVipUtils.vipFunction puts in front of a function. For a user without VIP it
 * shows unlock tips and does not run; for a VIP user it runs once; spending points runs it; with a
 * reward ad slot set but no ad to load it stays locked. The last test checks the exit sheet that
 * back opens on the main screen. AGAds.rewardPostId is shared static state, so noAds resets it
 * after every test to keep one test's slot from reaching the next.
 */
package com.norbelia.total.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norbelia.goggles.MainActivity
import com.norbelia.total.utils.AGAds
import com.norbelia.total.utils.AGVipUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.StandInServerRule
import testing.awaitUntil
import testing.click
import testing.open
import testing.signIn
import testing.texts

@RunWith(RobolectricTestRunner::class)
class AGDialogXUtilsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "13900139001"

    @After
    fun noAds() {
        // Reset after each test so an ad slot set by one test does not change the next one's tips.
        AGAds.rewardPostId = ""
    }

    /** A screen with content, as the app's are. */
    private fun screen(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setContentView(View(this)) }

    /** Runs a VIP function on [activity] and waits for the tips with the points tab (it comes with the app's record). */
    private fun vipFunction(activity: FragmentActivity, function: () -> Unit) {
        AGVipUtils.vipFunction(activity) { function() }
        // The function runs only through the gate; "Points" appears once the tips have come with
        // the app's record.
        awaitUntil { activity.texts().contains("Points") }
    }

    @Test
    fun aVipFunctionOffersTheWaysToUnlockWhenNotVip() {
        standIn.signIn(phone)
        val activity = screen()
        var runs = 0
        vipFunction(activity) { runs++ }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("✨ Unlock premium features ✨", "VIP", "Points", "Open VIP")))
        // The tips showed, but nothing ran.
        assertEquals(0, runs)
    }

    @Test
    fun aUserWhoBecameVipElsewhereRunsTheFunctionOnce() {
        standIn.signIn(phone)
        standIn.server.setVip(phone, true)
        val activity = screen()
        var runs = 0
        AGVipUtils.vipFunction(activity) { runs++ }
        // Waits for the first run; the user's VIP state comes from the server.
        awaitUntil { runs > 0 }
        // Both refreshes of the user (on opening and on the screen's resume) come back.
        runCatching { awaitUntil(1_000) { runs > 1 } }
        assertEquals(1, runs)
    }

    @Test
    fun spendingPointsRunsTheFunction() {
        standIn.signIn(phone)
        // 250 points covers the 100 the tips ask for.
        standIn.server.addIntegral(phone, 250)
        val activity = screen()
        var runs = 0
        vipFunction(activity) { runs++ }
        activity.click("Points")
        awaitUntil { activity.texts().contains("Spend points: 100") }
        activity.click("Spend points: 100")
        awaitUntil { runs == 1 }
        // After spending, the tips close, so their "Points" tab is gone.
        awaitUntil { !activity.texts().contains("Points") }
    }

    @Test
    fun watchingAnAdFindsNoAdAndTheFunctionStaysLocked() {
        // A non-empty slot id makes the ad option act; no ad loads here, so the toast follows.
        AGAds.rewardPostId = "reward-slot"
        standIn.signIn(phone)
        val activity = screen()
        var runs = 0
        vipFunction(activity) { runs++ }
        // First the tab, then its button.
        activity.click("Watch an ad")
        activity.click("🎬 Watch an ad to unlock")
        assertEquals("No ad is available now, please try again later", ShadowToast.getTextOfLatestToast())
        assertEquals(0, runs)
    }

    @Test
    fun backOnTheMainScreenOpensTheExitSheet() {
        val main = open(Intent(app, MainActivity::class.java)) as FragmentActivity
        // On the main screen back opens the exit sheet instead of finishing.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("My account", "Share", "Points", "Open VIP", "Exit")))

        main.click("Points")
        assertEquals("com.norbelia.total.activity.integral.IntegralActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // Back is pressed again before each next tap, so the sheet is showing when the item is
        // clicked.
        main.onBackPressedDispatcher.onBackPressed()
        main.click("Open VIP")
        assertEquals("com.norbelia.total.activity.vip.AGVipActivity", shadowOf(app).nextStartedActivity.component!!.className)
        main.onBackPressedDispatcher.onBackPressed()
        main.click("Exit")
        // Exit finishes the main screen itself.
        assertTrue(main.isFinishing)
    }
}
