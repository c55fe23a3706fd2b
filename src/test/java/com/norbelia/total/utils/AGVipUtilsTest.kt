/*
 * Checks that AGVipUtils.vipFunction runs its block only once the refreshed user info says VIP,
 * and otherwise opens the VIP tips. Each refresh is awaited, so the stored profile matches the
 * server before the next check.
 */
package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.repository.AGBottomRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandInServerRule
import testing.awaitUntil
import testing.texts

@RunWith(RobolectricTestRunner::class)
class AGVipUtilsTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun theVipFunctionRunsOnlyOnceTheServerSaysVip() {
        val phone = "13900139000"
        runBlocking {
            val repository = AGBottomRepository()
            repository.getSms(phone, "86", "login")
            // Signs in with the SMS code read back from the server.
            TokenManager.setToken(repository.login(phone, standIn.server.lastCode(phone), "86").data.token)
        }
        // A screen with content, as the app's are: the VIP tips it opens are Compose.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setContentView(android.view.View(this)) }
        // Counts how often the block runs.
        var runs = 0
        refreshUserInfo()
        AGVipUtils.vipFunction(activity) { runs++ }
        // The VIP tips opened; their own checks (which run the function once the user is VIP) settle first.
        awaitUntil { activity.texts().contains("Open VIP") }
        refreshUserInfo()
        // The user is not VIP, so the tips opened and the block stayed unrun, even after their own
        // checks and another refresh.
        assertEquals(0, runs)

        standIn.server.setVip(phone, true)
        refreshUserInfo()
        // After setVip and a refresh, the block runs during the call itself: runs is 1 straight
        // afterwards.
        AGVipUtils.vipFunction(activity) { runs++ }
        assertEquals(1, runs)
    }

    /**
     * Waits for the user info job so the stored VIP flag reflects the server.
     */
    private fun refreshUserInfo() {
        val refresh = JustOneNet.initUserInfo {}
        awaitUntil { refresh.isCompleted }
    }
}
