/*
 * Gives Hilt the service proxies held by BaseApi, so injected services share its cache and its
 * current addresses. The live-index service is the exception: it is created from the Retrofit
 * bound under the name "py".
 */
package com.norbelia.total.net.di

import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGLiveIndex
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGWechatApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.net.api.BaseApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit

/** Hilt bindings of the Retrofit services the view models inject. */
@Module
@InstallIn(SingletonComponent::class)
object NetModule {
    /**
     * These bindings have no scope annotation, so Hilt calls them at each injection, and each
     * injected object gets whatever BaseApi holds at that moment.
     */
    @Provides
    fun provideUserApi(): AGUserApi = BaseApi.v2UserAPi

    @Provides
    fun provideAccountAndSafeApi(): AccountAndSafeApi = BaseApi.accountAndSafeApi

    @Provides
    fun provideBottomApi(): AGBottomApi = BaseApi.bottomApi

    @Provides
    fun provideWechatApi(): AGWechatApi = BaseApi.wechatApi

    /**
     * Creates a new proxy at each injection instead of going through a cache.
     */
    @Provides
    fun providePyApi(@Named("py") retrofit: Retrofit): AGLiveIndex = retrofit.create(AGLiveIndex::class.java)
}
