/*
 * Holds one route-planning point's type, optional location, visibility, waypoint count and index,
 * and whether it can be dragged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * As a data class, equality compares all six fields; location, visibility and canDrag can be
 * reassigned.
 */
data class PointItemInfo(
    val itemType:ItemType,
    var location: Location?=null,
    var isWaypointVisible: Boolean? = null,//该点是否显示
    val waypointsNum:Int?=null,//航点总节点数
    val waypointIndex:Int?=null,//当前航点序号
    var canDrag:Boolean = true//该点是否可拖拽
)
