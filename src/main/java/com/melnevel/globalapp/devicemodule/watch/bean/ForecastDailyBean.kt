package com.melnevel.globalapp.devicemodule.watch.bean

//天气预报
data class ForecastDailyBean(
    val forecastDaily: String,
    val lat: Double,
    val lon: Double,
    val units: String
)
