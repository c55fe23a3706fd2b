package testing

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.utils.AGV2UserUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Signs [account] (a phone number, or an email with its [password]) in on the stand-in server as a login does:
 * the session token and the stored profile. A new phone number gets a new account.
 */
fun StandInServerRule.signIn(account: String, password: String = "") = runBlocking {
    val repository = AGBottomRepository()
    // An empty password means an SMS login with the code the server sent last.
    val login = if (password.isEmpty()) {
        repository.getSms(account, "86", "login")
        repository.login(account, server.lastCode(account), "86")
    } else {
        repository.loginByPwd(account, password, "86")
    }
    // The token is set first because the profile request below is made with it.
    TokenManager.setToken(login.data.token)
    AGV2UserUtils.saveLoginParams(BaseApi.v2UserAPi.userInfo().data)
    // The stored profile is returned, and !! fails if saving did not store one.
    AGV2UserUtils.getLoginParams()!!
}

/** The signed-in user as the stand-in server has it now. */
fun serverUser() = runBlocking { BaseApi.v2UserAPi.userInfo() }

/** Signs [phone] in by its [password] in the login sheet shown on this screen, as a user does, to the sheet's close. */
fun FragmentActivity.signInThroughSheet(phone: String, password: String) {
    val sheet = sheet(AGLoginBottomSheetDialog.TAG)
    sheet.type(getString(R.string.please_input_phone_or_email), phone)
    sheet.type(getString(R.string.please_input_your_password), password)
    // The user agreement has to be ticked before the login button signs in.
    sheet.click(getString(R.string.agree_user_agreement))
    sheet.click(getString(R.string.login))
    awaitUntil { AGV2UserUtils.isLogin() }
    // The sheet closes, then hands the sign-in on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}
