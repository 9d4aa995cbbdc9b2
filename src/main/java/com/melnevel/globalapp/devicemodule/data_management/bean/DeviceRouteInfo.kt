/*
 * Holds one device route's id, type and optional name, with selected and in-use flags.
 */
package com.melnevel.globalapp.devicemodule.data_management.bean

data class DeviceRouteInfo(
    var routeId: Long,
    var routeType: String,
    var isSelected: Boolean = false,
    var isUsing: Boolean = false,
    var routeName: String? = null
)
