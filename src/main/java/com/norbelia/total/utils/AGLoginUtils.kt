/*
 * Starts WeChat authorisation, either to sign in or to bind a WeChat account, and turns WeChat's
 * answer into a signed-in or bound user through the server. requestWechatAuth keeps one pending
 * request in shared state. onWechatAuthResult, called later with WeChat's answer, takes and clears
 * that request. It then exchanges the code on the server inside a main-thread scope and sends the
 * result to the login or bind branch. Both branches end in refreshSignedInUser, which stores the
 * profile and tells the login listeners. The set-password offer is a separate step for after a
 * sign-in.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.activity.SetPasswordActivity
import com.norbelia.total.bean.BindAndLoginBean
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sign-in settings of the app, and sign-in and binding through WeChat. */
object AGLoginUtils {
    private const val TAG = "AGLoginUtils"
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    /**
     * With SupervisorJob, one failed launch does not cancel the scope, so later answers still run.
     * The Main dispatcher lets toasts and dialogs be shown from it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** A WeChat authorisation the app asked for and WeChat has not answered yet. */
    private class PendingWechatAuth(
        val bindOnly: Boolean,
        val activity: WeakReference<FragmentActivity>,
        val callback: () -> Unit,
    )

    /**
     * Only one request is held at a time: a new request replaces an unanswered one, and that
     * earlier callback never runs. The activity is held weakly.
     */
    private var pendingWechatAuth: PendingWechatAuth? = null

    /** The app's QQ app id, from the manifest meta-data "qq_app_id"; "" when the app has none. */
    fun getQQAppId(): String = try {
        val context = AGBase.mContext
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest has no meta-data. That case and any exception both
        // give "".
        info.metaData?.get("qq_app_id")?.toString() ?: ""
    } catch (e: Throwable) {
        ""
    }

    fun isWeChatInstalled(context: Context): Boolean = try {
        // This throws NameNotFoundException when the package is absent, so reaching the next line
        // means WeChat was found.
        context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Signs in with the WeChat app; [callback] runs once a user is signed in. */
    fun loginWechatNative(context: Context, callback: () -> Unit) {
        requestWechatAuth(context, false, callback)
    }

    fun loginWechat(context: Context, callback: (() -> Unit)?) {
        // A null callback becomes a no-op, and the sign-in runs the same.
        requestWechatAuth(context, false, callback ?: {})
    }

    /** Binds the user's WeChat account to the signed-in user; [callback] runs once it is bound. */
    fun bindWechat(activity: FragmentActivity, callback: () -> Unit) {
        requestWechatAuth(activity, true, callback)
    }

    private fun requestWechatAuth(context: Context, bindOnly: Boolean, callback: () -> Unit) {
        val appId = AGPayUtils.getWeChatAppId()
        // These checks come before any state is set, so a refused request leaves no pending entry
        // behind.
        if (appId.isEmpty() || !isWeChatInstalled(context)) {
            Toaster.show(R.string.just_wechat_not_install)
            return
        }
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        // A context that is not a FragmentActivity gives an empty reference, and the bind sheet in
        // loginWechatAccount is then skipped.
        pendingWechatAuth = PendingWechatAuth(bindOnly, WeakReference(context as? FragmentActivity), callback)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = context.packageName
        })
    }

    /**
     * WeChat's answer (through the WXEntryActivity): the authorisation [code], or null when the user
     * refused or cancelled.
     */
    fun onWechatAuthResult(code: String?) {
        val pending = pendingWechatAuth ?: return
        // The request is cleared before the code is checked. So a cancelled or refused answer also
        // ends it, and a second answer finds nothing and returns.
        pendingWechatAuth = null
        if (code.isNullOrEmpty()) return
        scope.launch {
            try {
                val response = BaseApi.wechatApi.loginOrGetInfo("wechat", code, "", "", "")
                val data = response.data
                // A failed response or empty data shows the server's message and stops without
                // running the callback.
                if (!response.isSuccess || data == null) {
                    Toaster.show(response.message)
                    return@launch
                }
                // bindOnly, fixed when the request was made, picks the branch.
                if (pending.bindOnly) bindWechatAccount(data, pending) else loginWechatAccount(data, pending)
            } catch (e: Exception) {
                // Network and parsing exceptions are logged and shown as the generic network
                // error, and the callback does not run.
                LL.e(TAG, "WeChat sign-in failed: ${e.message}", e)
                Toaster.show(R.string.network_error_tip)
            }
        }
    }

    private suspend fun loginWechatAccount(data: BindAndLoginBean, pending: PendingWechatAuth) {
        // For a bound account with a token, the token is stored first, before the profile is
        // fetched. The callback runs only when that fetch succeeds.
        if (data.is_bound && data.token.isNotEmpty()) {
            TokenManager.setToken(data.token)
            if (refreshSignedInUser()) {
                Toaster.show(R.string.login_success)
                pending.callback()
            }
            return
        }
        // For an account that is not bound, nothing happens without third-party data.
        val thirdParty = data.third_party ?: return
        if (thirdParty.loginType.isBlank()) thirdParty.loginType = "wechat"
        // If the activity is gone, the bind sheet is not shown and the callback does not run.
        pending.activity.get()?.let { AGBottomDialogUtils.startBindWechat(it, thirdParty, pending.callback) }
    }

    private suspend fun bindWechatAccount(data: BindAndLoginBean, pending: PendingWechatAuth) {
        // A missing third_party gives an empty ThirdParty, so the bind request is still sent with
        // its default fields.
        val thirdParty = data.third_party ?: ThirdParty()
        // For the avatar, qiniuUrl is preferred, and headimgurl is used when it is empty.
        val response = BaseApi.wechatApi.bind(
            "wechat", thirdParty.qiniuUrl.ifEmpty { thirdParty.headimgurl }, thirdParty.nickname,
            thirdParty.openid, thirdParty.unionid
        )
        if (!response.isSuccess) {
            Toaster.show(response.message)
            return
        }
        // The result is ignored: the bind-success toast and the callback run even when the refresh
        // fails and shows its own message.
        refreshSignedInUser()
        Toaster.show(R.string.bind_success)
        pending.callback()
    }

    /** Fetches and stores the signed-in user and tells the login listeners. */
    private suspend fun refreshSignedInUser(): Boolean {
        val response = BaseApi.v2UserAPi.userInfo()
        val userInfo = response.data
        if (!response.isSuccess || userInfo == null) {
            Toaster.show(response.message)
            return false
        }
        // The profile is stored before the listeners are told, so a listener that reads
        // getLoginParams sees the new user.
        AGV2UserUtils.saveLoginParams(userInfo)
        AGLoginManager.notifyLoginSuccess(userInfo)
        return true
    }

    /**
     * After a sign-in: a user without a password is offered to set one. [callback] runs when the
     * offer is answered, or at once when there is nothing to offer.
     */
    fun promptSetPasswordIfNeeded(activity: Activity?, callback: () -> Unit) {
        val userInfo = AGV2UserUtils.getLoginParams()
        // The callback runs at once when there is no activity, the activity is finishing, no
        // profile is stored, or a password is already set.
        if (activity == null || activity.isFinishing || userInfo == null || !userInfo.password.isNullOrEmpty()) {
            callback()
            return
        }
        MessageDialog.show(
            activity.getString(R.string.set_login_password_title),
            activity.getString(R.string.set_login_password_desc),
            activity.getString(R.string.set_password),
            activity.getString(R.string.later)
        ).setOkButton { _, _ ->
            activity.startActivity(Intent(activity, SetPasswordActivity::class.java))
            // The callback runs once the password screen has been started, not once a password has
            // been set.
            callback()
            // Returning false lets the dialog close on the tap.
            false
        }.setCancelButton { _, _ ->
            callback()
            false
        }
    }
}
