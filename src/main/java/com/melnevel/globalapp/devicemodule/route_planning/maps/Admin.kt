package com.melnevel.globalapp.devicemodule.route_planning.maps

/**
 * 天地图搜索提示中的行政区
 */
data class Admin(
    val adminName: String,
    val adminCode: Int
)
