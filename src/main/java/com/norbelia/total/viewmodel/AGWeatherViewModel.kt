package com.norbelia.total.viewmodel

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.net.api.BasePyApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The weather page's weather, from the SDK's server: of the caller's city, or of the place at given coordinates. */
class AGWeatherViewModel : BaseNetViewModel() {

    fun loadWeather(onSuccess: (FreeWeather) -> Unit, onError: (String) -> Unit) {
        // A failure goes to onError with its message, and success passes the reply's data on
        // unchanged.
        launchNetRequest({ BasePyApi.INSTANCE.agIpAPi.getDailyWeather() }, { onSuccess(it.data) }, { _, message -> onError(message) })
    }

    fun loadWeatherByCoordinates(latitude: String, longitude: String, onSuccess: (FreeWeather) -> Unit, onError: (String) -> Unit) {
        // The coordinates go to the server as the strings given, unparsed.
        launchNetRequest(
            { BasePyApi.INSTANCE.agIpAPi.getDailyWeatherByPosition(latitude, longitude) },
            { onSuccess(it.data) },
            { _, message -> onError(message) }
        )
    }
}
