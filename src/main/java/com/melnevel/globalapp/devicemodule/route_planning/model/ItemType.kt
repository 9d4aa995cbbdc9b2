/*
 * Tells which kind of row an entry is in the route point list.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * 路线点列表的条目类型
 */
enum class ItemType {
    StartPoint,
    WayPoint,
    EndPoint,
    TelescopicBar
}
