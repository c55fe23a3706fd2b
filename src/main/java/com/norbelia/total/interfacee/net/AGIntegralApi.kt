package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET

/** Retrofit service of the user's integral (points). */
interface AGIntegralApi {

    @GET("/api/v2/integral/info")
    suspend fun integralInfo(): NetDataResponse<IntegralInfo>
}
