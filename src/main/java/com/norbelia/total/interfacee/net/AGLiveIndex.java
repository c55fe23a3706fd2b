/*
 * Retrofit service that adds two weather GET calls to those inherited from AGWeatherApi. Both
 * resume through a Continuation with a NetDataResponse of FreeWeather.
 */
package com.norbelia.total.interfacee.net;

import com.norbelia.total.bean.FreeWeather;
import com.norbelia.total.bean.NetDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AGLiveIndex extends AGWeatherApi {

    @GET("/api/v1/admin/app/weather/query")
    Object getDailyWeather(Continuation<? super NetDataResponse<FreeWeather>> continuation);

    /**
     * Latitude and longitude are sent as string query parameters, in that order.
     */
    @GET("/api/v1/admin/app/weather/queryPosition")
    Object getDailyWeatherByPosition(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            Continuation<? super NetDataResponse<FreeWeather>> continuation
    );
}
