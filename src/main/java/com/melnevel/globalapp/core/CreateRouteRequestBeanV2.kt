/*
 * Describes a route with optional memberId, title, description and duration, plus required type
 * codes, route info and offset.
 */
package com.melnevel.globalapp.core

data class CreateRouteRequestBeanV2 (
    val id:Int?,
    val memberId: String? = null,
    val title: String = "",
    val descr: String = "",
    val distance: Long,
    val duration: Long? = null,
    val sourceType: Int = 0,
    val status: Int,
    val exerciseType: Int,
    val roadBookType: Int,
    val roadSurfaceStatusType: Int,
    val routeInfo: RouteInformationV2,
    val offset: Int,
)
