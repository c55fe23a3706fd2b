/*
 * Checks binding a WeChat account to the signed-in user through AGThirtyViewModel.bind. The server
 * knows a WeChat account under wx-code, and its details are fetched while it is still unbound. A
 * phone user then signs in, and both the bind's callback and the refreshed profile must show the
 * binding.
 */
package com.norbelia.total.viewmodel

import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.V2LoginData
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInServerRule
import testing.awaitUntil
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class AGThirtyViewModelTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun aWeChatAccountMetAtSignInIsBoundToTheSignedInUser() {
        standIn.server.addThirdParty("wechat", "wx-code", "openid-1", "Wei", "")
        // WeChat signs in an account that no user has yet: the server answers with the WeChat account to bind.
        val thirdParty = runBlocking { BaseApi.wechatApi.loginOrGetInfo("wechat", "wx-code", "", "", "") }.data.third_party!!
        // Signing in after the WeChat lookup makes the bind attach to this phone user.
        standIn.signIn("13900139004")

        var bound: V2LoginData? = null
        AGThirtyViewModel().bind("wechat", thirdParty.headimgurl, thirdParty.nickname, thirdParty.openid, thirdParty.unionid) { bound = it }
        awaitUntil { bound != null }
        // The bind replies with the same session token the signed-in user already holds.
        assertEquals(TokenManager.getToken(), bound!!.token)
        val refresh = JustOneNet.initUserInfo {}
        awaitUntil { refresh.isCompleted }
        // The profile read back after the refresh marks WeChat as bound.
        assertTrue(AGV2UserUtils.getLoginParams()!!.isWechatBound)
    }
}
