/*
 * Longitude comes before latitude, so positional construction must pass lng first.
 */
package com.melnevel.globalapp.core

data class GetWeatherForecastRequestBean(
    val lng:Double,
    val lat:Double,
)
