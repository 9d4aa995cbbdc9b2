/*
 * Reply envelope for the hourly forecast, with one WeatherHour per hour in data.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 逐时天气预报
 */
data class WeatherHourlyResponse(
    val code: Int,
    val message: String?,
    val data: List<WeatherHour>
) : Serializable

/**
 * All six fields are strings; nothing here parses them.
 */
data class WeatherHour(
    val utcTime: String,
    val condCode: String,
    val tmp: String,
    val pop: String,
    val windDeg: String,
    val windSpd: String
) : Serializable
