package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 一页路书列表与总条数
 */
data class RoutInfoWrap(
    val total: Int = 0,
    val items: List<RouteInfo> = emptyList(),
) : Serializable
