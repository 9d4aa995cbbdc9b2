package com.melnevel.globalapp.devicemodule.route_planning.maps

/**
 * 天地图逆地理编码的坐标参数（也是返回结果中的坐标），字段名即 JSON 键
 */
data class InnerLocation(
    val lat: Double,
    val lon: Double,
    val ver: Int
)
