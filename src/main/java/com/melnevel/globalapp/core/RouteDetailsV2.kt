package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 路书详情：概要、路线（起终点、途经点、轨迹）、骑行辅助点，以及当前用户是否点赞、收藏
 */
data class RouteDetailsV2(
    val summary: Summary,
    val routeInfo: RouteInfoBean,
    val roadBookAuxiliaryPoint: List<AuxiliaryPoint> = emptyList(),
    val isPraise: Boolean? = null,
    val isCollect: Boolean? = null,
) : Serializable
