/*
 * Reply envelope for the current conditions; unlike the forecasts, data is a single WeatherNow.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 实况天气
 */
data class WeatherNowResponse(
    val code: Int,
    val message: String?,
    val data: WeatherNow
) : Serializable

/**
 * All five readings are kept as strings.
 */
data class WeatherNow(
    val utcTime: String,
    val condCode: String,
    val tmp: String,
    val windDeg: String,
    val windSpd: String
) : Serializable
