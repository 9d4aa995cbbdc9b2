/*
 * Holds six required values, each kept as String text with no parsing or validation.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WeatherForecastBean(
    val condCode: String,
    val date: String,
    val pop: String,
    val tmpMax: String,
    val tmpMin: String,
    val tz: String
)
