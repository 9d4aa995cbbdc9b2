/*
 * Reply envelope for the daily forecast: a result code, an optional message and a non-null list of
 * days.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 未来几天的天气预报（数值为服务器返回的文本）
 */
data class WeatherForecastResponse(
    val code: Int,
    val message: String?,
    val data: List<WeatherForecastDay>
) : Serializable

/**
 * One entry per forecast day.
 */
data class WeatherForecastDay(
    val date: String,
    val condCode: String,
    val tmpMax: String,
    val tmpMin: String,
    val pop: String
) : Serializable
