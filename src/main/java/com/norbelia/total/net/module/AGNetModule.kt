package com.norbelia.total.net.module

import com.norbelia.total.net.AGOkHttpUtils
import com.norbelia.total.utils.SafeGson
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the SDK's Retrofit instances: the shared OkHttp client (token, language and app headers) and the
 * lenient Gson of SafeGson.
 */
object AGNetModule {
    private val defaultRetrofits = ConcurrentHashMap<String, Retrofit>()

    /** The Retrofit for baseUrl, made once per base URL until AGOkHttpUtils.syncDomains drops them. */
    fun provideDefaultRetrofit(baseUrl: String): Retrofit =
        defaultRetrofits.getOrPut(baseUrl) { createRetrofit(baseUrl) }

    /** A new Retrofit for baseUrl. */
    fun createRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(AGOkHttpUtils.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(SafeGson.INSTANCE.gson))
        .build()

    /**
     * This only drops this cache. Services already built keep their Retrofit, which is why
     * syncDomains clears BaseApi as well.
     */
    internal fun clear() = defaultRetrofits.clear()
}
