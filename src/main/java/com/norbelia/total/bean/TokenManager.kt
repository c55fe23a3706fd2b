package com.norbelia.total.bean

import com.tencent.mmkv.MMKV

/**
 * The signed-in user's token, kept in MMKV. Callers write it both as `TokenManager.token = x` and as
 * `TokenManager.setToken(x)`; both reach the same store. "" means signed out.
 */
object TokenManager {
    private const val KEY_TOKEN = "ag_v2_token"

    @JvmStatic
    fun getToken(): String = MMKV.defaultMMKV().decodeString(KEY_TOKEN, "") ?: ""

    @JvmStatic
    fun setToken(token: String?) {
        // Null is stored as "", which reads back as signed out.
        MMKV.defaultMMKV().encode(KEY_TOKEN, token ?: "")
    }

    var token: String
        /**
         * JvmName keeps these accessors from clashing on the JVM with the getToken and setToken
         * functions above.
         */
        @JvmName("token") get() = getToken()
        @JvmName("putToken") set(value) = setToken(value)
}
