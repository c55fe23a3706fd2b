package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.JutuikeActivities
import com.norbelia.total.bean.JutuikeLink
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit service of the coupon activities (Jutuike). */
interface AGJutuikeApi {

    /** The activities of the category [cateCode] ("all": every activity). */
    @GET("/api/v1/admin/app/jutuike/activities")
    suspend fun activities(@Query("cate_code") cateCode: String): NetDataResponse<JutuikeActivities>

    /** The links of the activity [actId] for this app ([appId]) and the user's phone. */
    @GET("/api/v1/admin/app/jutuike/link")
    suspend fun link(
        @Query("act_id") actId: Int,
        @Query("app_id") appId: String,
        @Query("phone") phone: String,
    ): NetDataResponse<JutuikeLink>
}
