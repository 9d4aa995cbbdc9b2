package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 新建/编辑路书时上传的路线：起点、途经点、终点与规划出的轨迹
 */
data class RouteInformationV2(
    val startPoint: RoutePointV2,
    val viaPoints: List<RoutePointV2>?,
    val endPoint: RoutePointV2,
    val lineLocations: List<RoutePointV2>?,
) : Serializable
