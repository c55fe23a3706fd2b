package com.norbelia.total.utils

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager

/**
 * The signed-in user: signed in while a token is held; the profile the server last gave is kept in MMKV.
 * Callers read the profile both as `loginParams` and as `getLoginParams()`.
 */
object AGV2UserUtils {
    private const val KEY_LOGIN_PARAMS = "ag_v2_login_params"

    /**
     * Signed in means a non-empty token, whether or not a profile is stored.
     */
    @JvmStatic
    fun isLogin(): Boolean = TokenManager.getToken().isNotEmpty()

    @JvmStatic
    fun getLoginParams(): AGV2UserInfo? = MMKVUtils.get(KEY_LOGIN_PARAMS, AGV2UserInfo::class.java)

    val loginParams: AGV2UserInfo?
        @JvmName("loginParams") get() = getLoginParams()

    @JvmStatic
    fun saveLoginParams(userInfo: AGV2UserInfo?) {
        MMKVUtils.put(KEY_LOGIN_PARAMS, userInfo)
    }

    /** The signed-in user's phone number, or "". */
    @JvmStatic
    fun getLoginPhone(): String = getLoginParams()?.let { it.phone_number.ifEmpty { it.phone } } ?: ""

    /** The signed-in user's email, or "". */
    @JvmStatic
    fun getLoginEmail(): String = getLoginParams()?.email ?: ""

    /** Signs out on this device: the token and the stored profile are dropped. */
    @JvmStatic
    fun logout() {
        // Signed out as soon as the token is empty, even before the profile is cleared.
        TokenManager.setToken("")
        saveLoginParams(null)
    }
}
