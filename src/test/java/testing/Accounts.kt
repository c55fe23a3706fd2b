package testing

import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.runBlocking

/**
 * Signs [account] (a phone number, or an email with its [password]) in on the stand-in server as a login does:
 * the session token and the stored profile. A new phone number gets a new account.
 */
fun StandInServerRule.signIn(account: String, password: String = "") = runBlocking {
    val repository = AGBottomRepository()
    val login = if (password.isEmpty()) {
        repository.getSms(account, "86", "login")
        repository.login(account, server.lastCode(account), "86")
    } else {
        repository.loginByPwd(account, password, "86")
    }
    TokenManager.setToken(login.data.token)
    AGV2UserUtils.saveLoginParams(BaseApi.v2UserAPi.userInfo().data)
    AGV2UserUtils.getLoginParams()!!
}

/** The signed-in user as the stand-in server has it now. */
fun serverUser() = runBlocking { BaseApi.v2UserAPi.userInfo() }
