package common

import com.norbelia.total.R

/** The SDK's string resources under the names its pages (AGWeatherActivity) read them by. */
object StringRes {
    @JvmField
    val weatherTitle = R.string.weather_title

    @JvmField
    val permissionDeniedMessage = R.string.weather_permission_denied

    @JvmField
    val temperatureLabel = R.string.weather_temperature

    @JvmField
    val airQualityLabel = R.string.weather_air_quality
}
