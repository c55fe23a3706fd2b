package com.norbelia.total.viewmodel

import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Account security: the password, unbinding WeChat and deleting the account. */
@HiltViewModel
class AccountAndSafeViewModel @Inject constructor(
    private val mRepository: AccountAndSafeApi
) : BaseNetViewModel() {

    /**
     * The request goes through the injected AccountAndSafeApi, not BaseApi.
     */
    fun unbindWechat(success: () -> Unit, error: (String) -> Unit) {
        launchNetRequest(
            request = { mRepository.unbindThirdParty("wechat") },
            onSuccess = { success() },
            onFail = { _, msg -> error(msg) }
        )
    }

    /** Changes the password of a user who has one. */
    fun changePassword(password: String, ok: () -> Unit) {
        // There is no error callback, so a failed change never calls ok.
        launchNetRequest(
            request = { mRepository.changePassword(mapOf("password" to password)) },
            onSuccess = { ok() }
        )
    }

    /** Sets the first password of a user who has none. */
    fun setPassword(password: String, ok: () -> Unit) {
        // There is no error callback, so a failed set never calls ok.
        launchNetRequest(
            request = { mRepository.setPwd(mapOf("password" to password)) },
            onSuccess = { ok() }
        )
    }

    /** Deletes the account on the server; this device is then signed out. */
    fun deleteAccount(ok: () -> Unit, fail: () -> Unit) {
        // The local sign-out happens only after the server has deleted the account. On failure,
        // onNetRequestErr runs first and then fail.
        launchNetRequest(
            request = { mRepository.deleteAccount() },
            onSuccess = {
                AGLoginManager.signOutLocally()
                ok()
            },
            onFail = { code, msg ->
                onNetRequestErr(code, msg)
                fail()
            }
        )
    }
}
