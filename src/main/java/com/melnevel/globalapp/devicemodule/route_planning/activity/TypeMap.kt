package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R

/**
 * 辅助点类型 -> <图标资源id, 名称字符串id>
 */
val typeMap: Map<String, Pair<Int, Int>> = mapOf(
    "ViaPoint" to (R.mipmap.waypoint_point to R.string.waypoint)
)
