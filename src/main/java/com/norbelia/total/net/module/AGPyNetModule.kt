/*
 * Supplies Hilt singleton bindings for the Python-domain base URL and a Retrofit qualified "py",
 * both built from ServerUrlConfig.ANGUO_PY_BASE_URL. The named URL feeds
 * provideRetrofitForPyDomain, which delegates to AGNetModule.createRetrofit.
 * provideDefaultPyApiService is a plain inline helper, not a Hilt provider, that builds a service
 * interface directly.
 */
package com.norbelia.total.net.module

import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AGPyNetModule {

    const val TAG = "AppModule"

    // Python 域名
    @Provides
    @Named("baseUrlPy")
    @Singleton
    fun provideBaseUrlPy(): String {
        return ServerUrlConfig.ANGUO_PY_BASE_URL
    }


    /**
     * 用默认的 Retrofit 实例创建接口服务
     */
    inline fun <reified T> provideDefaultPyApiService(
        @Named("baseUrlPy") baseUrl: String = ServerUrlConfig.ANGUO_PY_BASE_URL
    ): T {
        // Gets its Retrofit from AGNetModule.provideDefaultRetrofit, not from the "py" binding
        // below; reified T lets create() take the interface class with no Class argument.
        val retrofit = AGNetModule.provideDefaultRetrofit(baseUrl)
        return retrofit.create(T::class.java)
    }

    // ========== Python 域名的 Retrofit 实例 ==========
    @Provides
    @Singleton
    @Named("py")
    fun provideRetrofitForPyDomain(
        @Named("baseUrlPy") baseUrl: String
    ): Retrofit {
        return AGNetModule.createRetrofit(baseUrl)
    }

}
