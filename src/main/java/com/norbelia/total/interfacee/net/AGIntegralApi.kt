package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** Retrofit service of the user's integral (points). */
interface AGIntegralApi {

    /**
     * The user's points (total_fraction) and check_in_status. The user is the one of the session
     * token header.
     */
    @GET("/api/v2/integral/info")
    suspend fun integralInfo(): NetDataResponse<IntegralInfo>

    /** Spends points on [tips] (what they were spent on); the reply holds the new total_fraction. */
    @FormUrlEncoded
    @POST("/api/v2/integral/reduce")
    suspend fun reduce(@Field("integral") integral: Long, @Field("tips") tips: String): NetDataResponse<IntegralInfo>

    /** The daily check-in; the reply holds the new total_fraction and check_in_status 1. */
    @POST("/api/v2/integral/checkIn")
    suspend fun checkIn(): NetDataResponse<IntegralInfo>
}
