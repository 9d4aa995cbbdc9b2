package com.melnevel.blelib.bean

/**
 * 当前天气类（根据需要自行添加其他属性）
 */
data class CurrentWeather(
    val currentWeather: Int, // 天气，定义参考接口文档
    val currentTemp: Int, // 当前温度
    val maxTemp: Int, // 最高温度
    val minTemp: Int, // 最低温度
    val time: String, // 日出日落时间
    val windDeg: String, // 风向
    val windSpeed: String // 风速，带单位，例如“6.9m/s”
)
