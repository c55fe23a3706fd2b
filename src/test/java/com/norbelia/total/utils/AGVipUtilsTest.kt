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
            TokenManager.setToken(repository.login(phone, standIn.server.lastCode(phone), "86").data.token)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var runs = 0
        refreshUserInfo()
        AGVipUtils.vipFunction(activity) { runs++ }
        assertEquals(0, runs)

        standIn.server.setVip(phone, true)
        refreshUserInfo()
        AGVipUtils.vipFunction(activity) { runs++ }
        assertEquals(1, runs)
    }

    private fun refreshUserInfo() {
        val refresh = JustOneNet.initUserInfo {}
        awaitUntil { refresh.isCompleted }
    }
}
