/*
 * Holds eight required values, all Strings; time and utcTime are separate fields and nothing here
 * converts between them.
 */
package com.melnevel.globalapp.devicemodule.bean

data class WeatherHourlyBean(
    val condCode: String,
    val pop: String,
    val pres: String,
    val time: String,
    val tmp: String,
    val utcTime: String,
    val windDeg: String,
    val windSpd: String
)
