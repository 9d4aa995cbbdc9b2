package com.melnevel.globalapp.devicemodule.watch.bean

import java.io.Serializable

//实时天气请求
data class ForecastRealTimeBean(
    val lat: Double,
    val lon: Double,
    val units: String
) : Serializable
