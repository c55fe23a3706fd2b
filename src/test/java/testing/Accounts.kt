package testing

import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.repository.AGBottomRepository
import kotlinx.coroutines.runBlocking

/** Signs [phone] in on the stand-in server as the login sheet does (a code by SMS, then the login) and loads its profile. */
fun StandInServerRule.signIn(phone: String) {
    runBlocking {
        val repository = AGBottomRepository()
        repository.getSms(phone, "86", "login")
        TokenManager.setToken(repository.login(phone, server.lastCode(phone), "86").data.token)
    }
    val refresh = JustOneNet.initUserInfo {}
    awaitUntil { refresh.isCompleted }
}
