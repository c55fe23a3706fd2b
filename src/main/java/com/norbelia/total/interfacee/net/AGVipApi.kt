package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.HuaweiOneDayVip
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.POST

/** Retrofit service of the one-day VIP trial. */
interface AGVipApi {

    /** {"available": Boolean}: whether the signed-in user may still try VIP for a day. */
    @GET("/api/v2/vip/tryOut")
    suspend fun tryOutAvailable(): NetDataResponse<Map<String, Boolean>>

    /** Grants the day of VIP and uses the trial up. */
    @POST("/api/v2/vip/tryOut")
    suspend fun tryOut(): NetDataResponse<HuaweiOneDayVip>
}
