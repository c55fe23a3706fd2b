package com.norbelia.total.net

import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.AGLangUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.PackageMappingUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The SDK's HTTP client. Every request carries the session token (header "token"), the app language
 * (Accept-Language) and the app's key and platform on the server.
 */
object AGOkHttpUtils {
    private const val TAG = "AGOkHttpUtils"
    const val HEADER_TOKEN = "token"

    private val headerInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // Signed out: the token header is left out rather than sent empty.
        val token = TokenManager.getToken()
        if (token.isNotEmpty()) builder.header(HEADER_TOKEN, token)
        // Each header is best effort. A lookup that throws leaves that header out instead of
        // failing the request.
        runCatching { AGLangUtils.getAcceptLanguage() }.getOrNull()?.let { builder.header("Accept-Language", it) }
        runCatching { PackageMappingUtils.INSTANCE.appKey }.getOrNull()?.let { builder.header("app_key", it) }
        runCatching { PackageMappingUtils.getPlatform() }.getOrNull()?.let { builder.header("platform", it) }
        chain.proceed(builder.build())
    }

    /**
     * Built on first use: one client, and one connection pool, for every base URL.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .build()
    }

    /**
     * Applies ServerUrlConfig: the Retrofit instances and services made for the former addresses are
     * dropped, so the next request goes to the current ones.
     */
    fun syncDomains() {
        AGNetModule.clear()
        BaseApi.clear()
        LL.i(
            TAG,
            "go=${ServerUrlConfig.overrideGoBaseUrl} php=${ServerUrlConfig.overridePhpBaseUrl} " +
                "base=${ServerUrlConfig.overrideBaseUrl}"
        )
    }
}
