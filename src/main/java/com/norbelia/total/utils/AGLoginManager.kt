package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGLoginManager.with
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sign-in and sign-out of the SDK's user. [with] (or [login]) shows the login sheet unless a user is
 * signed in; the login callbacks added here hear of every sign-in and sign-out.
 */
object AGLoginManager {
    private const val TAG = "AGLoginManager"
    /**
     * Copy-on-write lets a callback add or remove itself while being notified; addIfAbsent keeps
     * one entry per callback.
     */
    private val loginCallbacks = CopyOnWriteArrayList<LoginCallback>()
    /**
     * Main dispatcher: onDone and the listeners run on the main thread. SupervisorJob keeps one
     * failed logout from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun addLoginCallback(callback: LoginCallback) {
        loginCallbacks.addIfAbsent(callback)
    }

    fun removeLoginCallback(callback: LoginCallback) {
        loginCallbacks.remove(callback)
    }

    fun notifyLoginSuccess(userInfo: AGV2UserInfo) {
        loginCallbacks.forEach { it.onSuccess(userInfo) }
    }

    /** Shows the login sheet. */
    fun login(activity: FragmentActivity) {
        with(activity).execute()
    }

    fun with(activity: FragmentActivity): Builder = Builder(activity)

    /** Signs out: the server ends the session, then this device forgets the user. */
    fun logout(onDone: () -> Unit = {}) {
        scope.launch {
            // A failed server call is only logged; the device signs out below in any case.
            try {
                BaseApi.v2UserAPi.logout()
            } catch (e: Exception) {
                LL.w(TAG, "logout request failed: ${e.message}")
            }
            signOutLocally()
            onDone()
        }
    }

    /** Forgets the user on this device (after a sign-out or a deleted account) and tells the listeners. */
    fun signOutLocally() {
        AGV2UserUtils.logout()
        // Listeners hear a sign-out as onFailure with Cancel.
        loginCallbacks.forEach { it.onFailure(LoginFailedStatus.Cancel) }
    }

    class Builder(private val activity: FragmentActivity) {
        private var callback: LoginCallback? = null

        fun callback(callback: LoginCallback): Builder = apply { this.callback = callback }

        /** A signed-in user goes straight to the callback; otherwise the login sheet asks first. */
        fun execute() {
            val userInfo = AGV2UserUtils.getLoginParams()
            // Skipping the sheet needs both a token and a stored profile.
            if (AGV2UserUtils.isLogin() && userInfo != null) {
                callback?.onSuccess(userInfo)
                return
            }
            AGBottomDialogUtils.showLogin(activity, {
                // The profile is read again when the sheet answers; with none stored, callback is
                // not called.
                AGV2UserUtils.getLoginParams()?.let { callback?.onSuccess(it) }
            })
        }
    }
}
