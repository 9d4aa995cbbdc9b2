package com.melnevel.globalapp.devicemodule.route_planning.model

/**
 * 单程 / 往返
 */
enum class WayType {
    OneWay,
    TwoWay
}
