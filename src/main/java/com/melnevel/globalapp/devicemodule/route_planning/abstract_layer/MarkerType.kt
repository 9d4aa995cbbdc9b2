/*
 * Tags a placed point as a waypoint or the end point.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

/**
 * 添加的点是途经点还是终点
 */
enum class MarkerType {
    WayPoint,
    EndPoint
}
