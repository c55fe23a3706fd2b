package com.norbelia.total.interfacee.net

import com.google.gson.JsonObject
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the app records and the reports (events, crash logs). */
interface AGAppApi {

    /** An app's record, e.g. its newest version for the update check. */
    @GET("/api/v1/admin/app/params")
    suspend fun appParams(
        @Query("package_name") packageName: String,
    ): NetDataResponse<AdminParams>

    /** Body: {"events": [...]}. */
    @POST("/api/v1/admin/app/event/report")
    suspend fun reportEvents(@Body body: JsonObject): NetResponse

    /** Body: {"logs": [...]}. */
    @POST("/api/v1/admin/app/crash/report")
    suspend fun reportCrashLogs(@Body body: JsonObject): NetResponse
}
