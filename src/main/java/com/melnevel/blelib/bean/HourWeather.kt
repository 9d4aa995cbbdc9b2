package com.melnevel.blelib.bean

/** Weather of one of the coming hours. */
data class HourWeather(
    val weatherCode: Int,
    val temperature: Int,
    val rainProbability: Int,
    val utcTime: String,
    val windDirection: String,
    val windSpeed: String
)
