package com.norbelia.total.net.api

import com.norbelia.total.interfacee.net.AGAppApi
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGFeedBackApi
import com.norbelia.total.interfacee.net.AGGoodsApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.interfacee.net.AGWechatApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's Retrofit services at the current server addresses: the account services on the Go URL, app
 * records and reports on the PHP URL.
 */
object BaseApi {
    private val services = ConcurrentHashMap<String, Any>()

    private fun <T> service(baseUrl: String, type: Class<T>): T =
        type.cast(services.getOrPut("$baseUrl ${type.name}") { AGNetModule.provideDefaultRetrofit(baseUrl).create(type) })

    val v2UserAPi: AGUserApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AGUserApi::class.java)

    val accountAndSafeApi: AccountAndSafeApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AccountAndSafeApi::class.java)

    val bottomApi: AGBottomApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AGBottomApi::class.java)

    val wechatApi: AGWechatApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AGWechatApi::class.java)

    val feedBackApi: AGFeedBackApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AGFeedBackApi::class.java)

    val integralApi: AGIntegralApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AGIntegralApi::class.java)

    val appApi: AGAppApi
        get() = service(ServerUrlConfig.overridePhpBaseUrl, AGAppApi::class.java)

    val vipApi: AGVipApi
        get() = service(ServerUrlConfig.overrideGoBaseUrl, AGVipApi::class.java)

    val goodsApi: AGGoodsApi
        get() = service(ServerUrlConfig.overridePhpBaseUrl, AGGoodsApi::class.java)

    internal fun clear() = services.clear()
}
