package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 路书列表的响应：一页路书与总条数
 */
data class RoutePlanListResponse(
    val code: Int,
    val message: String,
    val data: RoutInfoWrap,
) : Serializable
