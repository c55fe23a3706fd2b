/*
 * Backs the login, registration and password-reset screens. It holds Compose state for the login
 * flag and the chosen phone area code, and forwards each auth action to AGBottomRepository through
 * launchNetRequest. Most actions log start, success and fail events with AppTracker, then call the
 * caller's y on success or n on failure, falling back to onNetRequestErr when n is null. The login
 * paths store the token, fetch and save the user info, notify AGLoginManager listeners and set
 * mIsLogin. A global login callback is registered in init and must be removed in onCleared.
 */
package com.norbelia.total.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.ListMobileCountry
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.MobileCountry
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.WeChatScanCheckData
import com.norbelia.total.bean.WeChatScanCreateData
import com.norbelia.total.country.Country
import com.norbelia.total.country.CountryPickerFragment
import com.norbelia.total.country.PickCountryCallback
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.JsonUtils
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException

class AGLoginViewModel @Inject constructor(
    private val mRepository: AGBottomRepository
) : BaseNetViewModel() {
    /**
     * No-argument constructor that builds its own repository, so the view model can be created
     * without injection.
     */
    constructor() : this(AGBottomRepository())

    /**
     * Seeded from the stored login state when the view model is created; after that it changes
     * only through updateLoginState, which the login methods and globalLoginCallback call.
     */
    val mIsLogin: MutableState<Boolean> = mutableStateOf(AGV2UserUtils.isLogin())

    // 监听全局登录状态变化
    private val globalLoginCallback = object : LoginCallback {
        // Sets the flag to true directly, without re-reading stored state, because the notifier
        // passes the freshly saved user info.
        override fun onSuccess(v2UserInfo: AGV2UserInfo) {
            updateLoginState(true)
        }

        // Re-reads the stored state instead of forcing false, so a failed attempt elsewhere does
        // not mark an already logged-in user as logged out.
        override fun onFailure(status: LoginFailedStatus) {
            updateLoginState(AGV2UserUtils.isLogin())
        }
    }
    
    init {
        // Re-applies the stored state before the callback is registered. The addLoginCallback that
        // follows holds a reference to this view model until onCleared removes it.
        updateLoginState(AGV2UserUtils.isLogin())
        AGLoginManager.addLoginCallback(globalLoginCallback)
    }
    
    /**
     * Writing the MutableState makes any composable that reads mIsLogin recompose.
     */
    fun updateLoginState(isLogin: Boolean) {
        mIsLogin.value = isLogin
    }
    
    /**
     * 刷新登录状态（外部可调用）
     */
    fun refreshLoginState() {
        updateLoginState(AGV2UserUtils.isLogin())
    }

    /**
     * Defaults to "86" and changes only when the country picker returns a non-zero code.
     */
    val areaCode: MutableState<String> = mutableStateOf("86")

    fun checkoutAreaCode(activity: FragmentActivity) {

        val pickCountryFragment = CountryPickerFragment.newInstance(object :
            PickCountryCallback {
            override fun onPick(country: Country) {
                // A code of 0 counts as no usable country, so the previous area code is kept; for
                // example, picking code 44 sets areaCode to "44".
                if (country.code != 0) {
                    areaCode.value = country.code.toString()
                }
            }
        })
        val supportFragmentManager = activity.supportFragmentManager
        pickCountryFragment.show(supportFragmentManager, "country")
    }

    /**
     * Pairs with initCountry, which loads the Country data that the picker uses.
     */
    fun releaseCountry() {
        Country.destroy()
    }

    /**
     * 发送验证码（支持邮箱和手机）
     * @param account 邮箱或手机号
     * @param areaCode 手机区号（手机时使用）
     * @param type 验证码类型
     */
    fun sendVerifyCode(
        account: String,
        areaCode: String = "86",
        type: String = "register",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        if (account.contains("@")) {
            // 邮箱验证码
            sendEmailCode(account, type, y, n)
        } else {
            // 手机验证码
            getSms(account, areaCode, type, y, n)
        }
    }

    fun getSms(
        phone: String,
        areaCode: String,
        channel: String,
        y: () -> Unit,
        n: ((Int, String) -> Unit)?
    ) {
        // Always lets the server prefer WeChat delivery (forceSms false) and drops the delivery
        // channel and message, so y is called with no arguments.
        sendPhoneCodePriorityWeChat(phone, areaCode, channel, forceSms = false, { _, _ -> y() }, n)
    }

    fun getSms(
        phone: String,
        areaCode: String,
        channel: String,
        y: () -> Unit
    ) {
        // Overload without a failure callback, so failures always reach onNetRequestErr.
        getSms(phone, areaCode, channel, y, null)
    }

    /**
     * 发送验证码:
     * @param phone 手机号
     * @param areaCode 手机号区号
     * @param channel 验证码类型
     */
    fun sendPhoneCodePriorityWeChat(
        phone: String,
        areaCode: String,
        channel: String,
        forceSms: Boolean = false,
        y: (String, String) -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        // The requested mode is what the start and fail events are tagged with; the success event
        // is tagged with the channel the server actually used.
        val sendType = if (forceSms) "sms" else "wechat_mp_priority"
        AppTracker.trackAuthEvent(
            event = "send_sms_start",
            authType = sendType,
            params = mapOf(
                "channel" to channel,
                "force_sms" to forceSms
            )
        )
        // On success, the delivery channel comes from the response: data with isWechatMp == true
        // gives "wechat_mp", while null data or false gives "sms". On failure, n?.invoke returns
        // Unit when n is set, so the elvis branch runs only when n is null. The same failure
        // pattern is used by every launchNetRequest call below.
        launchNetRequest(
            request = {
                mRepository.getSms(phone, areaCode, channel, forceSms)
            },
            onSuccess = { response ->
                val data = response.data
                val deliveryChannel = if (data?.isWechatMp == true) "wechat_mp" else "sms"
                AppTracker.trackAuthEvent(
                    event = "send_sms_success",
                    authType = deliveryChannel,
                    params = mapOf(
                        "channel" to channel,
                        "delivery_channel" to deliveryChannel
                    )
                )
                y(deliveryChannel, response.message)
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "send_sms_fail",
                    authType = sendType,
                    params = mapOf(
                        "channel" to channel,
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    /**
     * 创建微信扫码登录场景
     */
    fun createWechatScanSession(
        appKey: String = PackageMappingUtils.INSTANCE.getAppKey(),
        onSuccess: (WeChatScanCreateData?) -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        // The session data is passed on as-is and may be null; no tracking events are sent for
        // this call.
        launchNetRequest(
            request = { mRepository.createWechatScanSession(appKey) },
            onSuccess = { response ->
                onSuccess.invoke(response.data)
            },
            onFail = { code, msg ->
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    /**
     * 查询扫码状态
     */
    suspend fun checkWechatScanSession(appKey: String): WeChatScanCheckData? {
        // Runs in the caller's coroutine context with no dispatcher switch. Both 20000 and 200
        // count as success. Any other code, or any exception, returns null, so callers cannot tell
        // a failure apart from an empty result.
        return try {
            val response = mRepository.checkWechatScanSession(appKey)
            if (response.code == 20000 || response.code == 200) {
                response.data
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 短信码兜底登录
     */
    suspend fun verifyWechatScanCode(
        appKey: String,
        smsCode: String
    ): WeChatScanCheckData? {
        // Same success codes and null-on-failure rule as checkWechatScanSession.
        return try {
            val response = mRepository.verifyWechatScanCode(appKey, smsCode)
            if (response.code == 20000 || response.code == 200) {
                response.data
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 发送微信公众号验证码
     */
    fun sendWechatMpCode(
        phone: String,
        areaCode: String = "86",
        channel: String = "login",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        AppTracker.trackAuthEvent(
            event = "send_wechat_mp_code_start",
            authType = "wechat_mp",
            params = mapOf("channel" to channel)
        )
        // Tracking uses the fixed type "wechat_mp"; the response body is ignored on success.
        launchNetRequest(
            request = {
                mRepository.sendWechatMpCode(phone, areaCode, channel)
            },
            onSuccess = { response ->
                AppTracker.trackAuthEvent(
                    event = "send_wechat_mp_code_success",
                    authType = "wechat_mp",
                    params = mapOf("channel" to channel)
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "send_wechat_mp_code_fail",
                    authType = "wechat_mp",
                    params = mapOf(
                        "channel" to channel,
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    fun bindPhone(
        phone: String,
        code: String,
        areaCode: String,
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        // Sends no tracking events, and y runs without inspecting the response.
        launchNetRequest(
            request = {
                mRepository.bindPhone(phone, code, areaCode)
            },
            onSuccess = { response ->
                y()
            },
            onFail = { code, msg ->
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }
    
    /**
     * 发送邮箱验证码
     * @param email 邮箱
     * @param type 验证码类型
     */
    fun sendEmailCode(
        email: String,
        type: String = "register",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        AppTracker.trackAuthEvent(
            event = "send_email_code_start",
            authType = "email",
            params = mapOf("type" to type)
        )
        // Events are tagged with the code type (for example "register") rather than the address.
        launchNetRequest(
            request = {
                mRepository.sendEmailCode(email, type)
            },
            onSuccess = { response ->
                AppTracker.trackAuthEvent(
                    event = "send_email_code_success",
                    authType = "email",
                    params = mapOf("type" to type)
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "send_email_code_fail",
                    authType = "email",
                    params = mapOf(
                        "type" to type,
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    /**
     * 邮箱注册
     */
    fun registerByEmail(
        email: String,
        pass: String,
        code: String,
        inviteCode: String = "",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        AppTracker.trackAuthEvent(
            event = "register_start",
            authType = "email"
        )
        // A successful registration only calls y. It stores no token and leaves mIsLogin
        // unchanged, so the user still has to log in.
        launchNetRequest(
            request = {
                mRepository.registerByEmail(email, pass, code, inviteCode)
            },
            onSuccess = { response ->
                AppTracker.trackAuthEvent(
                    event = "register_success",
                    authType = "email"
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "register_fail",
                    authType = "email",
                    params = mapOf(
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }
    
    /**
     * 手机注册
     */
    fun registerByPhone(
        phone: String,
        pass: String,
        code: String,
        areaCode: String,
        inviteCode: String = "",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        AppTracker.trackAuthEvent(
            event = "register_start",
            authType = "phone"
        )
        // Same flow as registerByEmail, with areaCode passed for the phone number; it does not log
        // the user in either.
        launchNetRequest(
            request = {
                mRepository.registerByPhone(phone, pass, code, areaCode, inviteCode)
            },
            onSuccess = { response ->
                AppTracker.trackAuthEvent(
                    event = "register_success",
                    authType = "phone"
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "register_fail",
                    authType = "phone",
                    params = mapOf(
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    /**
     * 邮箱找回密码
     */
    fun forgetPasswordByEmail(
        email: String,
        pass: String,
        code: String,
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        AppTracker.trackAuthEvent(
            event = "forget_password_start",
            authType = "email"
        )
        // Password reset also leaves the token and login state untouched.
        launchNetRequest(
            request = {
                mRepository.forgetPasswordByEmail(email, pass, code)
            },
            onSuccess = { response ->
                AppTracker.trackAuthEvent(
                    event = "forget_password_success",
                    authType = "email"
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "forget_password_fail",
                    authType = "email",
                    params = mapOf(
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    fun initCountry(context: Context) {
        try {
            // Only IOException and JSONException are caught and printed; any other exception
            // propagates to the caller.
            Country.load(context)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun loginByPwd(
        phone: String,
        pass: String,
        areaCode: String,
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        AppTracker.trackAuthEvent(
            event = "login_start",
            authType = "password"
        )
        // The token is stored inside the request block, before userInfo is called, so that request
        // runs after TokenManager already holds the new token. A failed user-info fetch is only
        // printed and does not fail the login. The raw response is returned so launchNetRequest
        // decides between onSuccess and onFail.
        launchNetRequest(
            request = {
                val response = mRepository.loginByPwd(phone, pass, areaCode)
                val loginData = response.data
                if (response.code == 20000 && loginData != null) {
                    TokenManager.setToken(loginData.token)
                    // 拿到 token 后同步用户信息
                    try {
                        val userResp = BaseApi.v2UserAPi.userInfo()
                        val userInfo = userResp.data
                        if (userResp.code == 20000 && userInfo != null) {
                            AGV2UserUtils.saveLoginParams(userInfo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                response
            },
            onSuccess = { response ->
                val token = response.data!!.token
                TokenManager.setToken(token)
                AGV2UserUtils.getLoginParams()?.let {
                    // Listeners are notified only if user info was saved. globalLoginCallback then
                    // also sets mIsLogin, and the explicit update below covers the case where
                    // nothing was saved.
                    AGLoginManager.notifyLoginSuccess(it)
                }
                updateLoginState(true)
                AppTracker.trackAuthEvent(
                    event = "login_success",
                    authType = "password"
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "login_fail",
                    authType = "password",
                    params = mapOf(
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    fun login(
        phone: String,
        code: String,
        areaCode: String,
        inviteCode: String = "",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null,
        syncUserInfo: Boolean = true
    ) {
        AppTracker.trackAuthEvent(
            event = "login_start",
            authType = "sms_code"
        )
        // With syncUserInfo false, the user-info fetch and the listener notification are both
        // skipped, but the token is still stored and mIsLogin still becomes true.
        // syncUserInfoAfterToken can perform the fetch and notification later.
        launchNetRequest(
            request = {
                val response = mRepository.login(phone, code, areaCode, inviteCode)
                val loginData = response.data
                if (response.code == 20000 && loginData != null) {
                    TokenManager.setToken(loginData.token)
                    // 需要时同步用户信息
                    if (syncUserInfo) {
                        try {
                            val userResp = BaseApi.v2UserAPi.userInfo()
                            val userInfo = userResp.data
                            if (userResp.code == 20000 && userInfo != null) {
                                AGV2UserUtils.saveLoginParams(userInfo)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                response
            },
            onSuccess = { response ->
                val token = response.data!!.token
                TokenManager.setToken(token)
                // 登录成功后通知全局监听器
                if (syncUserInfo) {
                    // Without a sync, saved login params may be missing or belong to an earlier
                    // session, so notification is gated on the same flag.
                    AGV2UserUtils.getLoginParams()?.let {
                        AGLoginManager.notifyLoginSuccess(it)
                    }
                }
                // 无论是否同步用户信息，都需要更新登录状态
                updateLoginState(true)
                AppTracker.trackAuthEvent(
                    event = "login_success",
                    authType = "sms_code"
                )
                y()
            },
            onFail = { code, msg ->
                AppTracker.trackAuthEvent(
                    event = "login_fail",
                    authType = "sms_code",
                    params = mapOf(
                        "code" to code,
                        "msg" to msg
                    )
                )
                n?.invoke(code, msg) ?: onNetRequestErr(code, msg)
            }
        )
    }

    fun loginWechat(context: Context, y: (() -> Unit)? = null) {
        // Delegates entirely to AGLoginUtils; y is passed through and may be null.
        AGLoginUtils.loginWechat(context, y)
    }

    // 获取Token后同步用户信息
    suspend fun syncUserInfoAfterToken(token: String): AGV2UserInfo? {
        // An empty token keeps whatever token is already stored, so this can refresh the user info
        // with the current session.
        if (token.isNotEmpty()) {
            TokenManager.setToken(token)
        }
        return try {
            // The network call runs on Dispatchers.IO, while the save and notification run back in
            // the caller's context.
            val response = withContext(Dispatchers.IO) {
                BaseApi.v2UserAPi.userInfo()
            }
            // Only 20000 is accepted here, unlike the scan checks that also accept 200. On
            // success, notifyLoginSuccess reaches globalLoginCallback, which sets mIsLogin to
            // true. Null data, any other code or an exception gives null.
            if (response.code == 20000) {
                response.data?.let { 
                    AGV2UserUtils.saveLoginParams(it)
                    // 通知全局登录成功监听器
                    AGLoginManager.notifyLoginSuccess(it)
                    it
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 通用注册接口，根据account是否包含@自动判断是邮箱还是手机号
     */
    fun register(
        account: String,
        pass: String,
        code: String,
        areaCode: String = "86",
        inviteCode: String = "",
        y: () -> Unit,
        n: ((Int, String) -> Unit)? = null
    ) {
        // Same "@" rule as sendVerifyCode; areaCode applies only to the phone path.
        if (account.contains("@")) {
            // 邮箱注册
            registerByEmail(account, pass, code, inviteCode, y, n)
        } else {
            // 手机号注册
            registerByPhone(account, pass, code, areaCode, inviteCode, y, n)
        }
    }

    /**
     * Emits total down to 0 inclusive, with a one-second delay after each value, including 0. For
     * example, total 3 ticks 3, 2, 1, 0 and then finishes about 4 seconds after start. A negative
     * total emits nothing and runs only onStart and onFinish. The returned Job can be cancelled to
     * stop the countdown, and onCompletion runs on cancellation too.
     */
    fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) = flow {
        // Only the emission loop runs on Dispatchers.Default. onStart, onEach and onCompletion sit
        // after flowOn, so they run in viewModelScope's context.
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(viewModelScope)


    fun getMobileCountryList(context: Context): ArrayList<MobileCountry> {
        // A null or empty file gives an empty list; parse errors from fromJson are not caught
        // here.
        val text = AGFileUtils.readLocalFile2Text(context, "local_country_00.json")
        return if (text.isNullOrEmpty()) {
            arrayListOf()
        } else {
            val jsonInit = JsonUtils.getJsonInit()
            jsonInit.fromJson(
                text,
                ListMobileCountry::class.java
            ).list
        }
    }

    // getMRepository 获取仓库
    fun getMRepository(): AGBottomRepository {
        // Exposes the same repository instance this view model uses for its requests.
        return mRepository
    }
    
    // 清理资源
    override fun onCleared() {
        // Removing the callback releases the manager's reference to this view model, so cleared
        // instances stop receiving login updates.
        super.onCleared()
        // 移除全局登录状态监听器
        AGLoginManager.removeLoginCallback(globalLoginCallback)
    }
}
