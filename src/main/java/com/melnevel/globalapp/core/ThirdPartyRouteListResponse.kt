package com.melnevel.globalapp.core

/**
 * @Description: 第三方路线列表响应
 */
data class ThirdPartyRouteListResponse(
    val code: Int,
    val message: String,
    val data: List<ThirdPartyRouteInfo>
)
