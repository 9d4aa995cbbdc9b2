package com.melnevel.blelib.bean

/**
 * 当天以后7天内天气类
 */
data class DayWeather(
    val weatherIndex: Int, //天气，定义参考接口文档
    val maxTemp: Int, //最高温度
    val minTemp: Int, //最低温度
    val rainProb: Int, //降水概率，传整数如33
    val data: String //日期，定义参考接口文档
)
