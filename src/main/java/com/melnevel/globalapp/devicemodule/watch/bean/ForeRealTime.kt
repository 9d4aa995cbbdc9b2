package com.melnevel.globalapp.devicemodule.watch.bean

//实时天气预报对象
data class ForeRealTime(
    val airQuality: Int,
    val humidity: Int,
    val iconCode: String,
    val place: String?,
    val pressureMeanSeaLevel: Double,
    val sunriseTime: Long,
    val sunsetTime: Long,
    val temperature: Int,
    val temperatureMax: Int,
    val temperatureMin: Int,
    val ultraviolet: Int,//紫外线
    val windDirection: Int,
    val windScale: Int,
    val windSpeed: Int
)
