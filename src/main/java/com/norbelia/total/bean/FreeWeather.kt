package com.norbelia.total.bean

/** One day's weather of a city. */
data class FreeWeather(
    val city: String = "",
    val wea: String = "",
    val tem: String = "",
    val tem_day: String = "",
    val tem_night: String = "",
    val win: String = "",
    val win_meter: String = "",
    val win_speed: String = "",
    val air: String = "",
    val update_time: String = "",
)
