/*
 * Two weather lookups that return a FreeWeather payload, one by coordinates and one by city; the
 * coordinates are sent as string query parameters.
 */
package com.norbelia.total.interfacee.net

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AGWeatherApi {

    @GET("/api/v1/admin/app/weather/queryPosition")
    suspend fun getDailyWeatherByPosition(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("city") city: String? = null
    ): NetDataResponse<FreeWeather>

    @GET("/api/v1/admin/app/weather/query")
    suspend fun getDailyWeather(
        @Query("city") city: String? = null
    ): NetDataResponse<FreeWeather>
}
