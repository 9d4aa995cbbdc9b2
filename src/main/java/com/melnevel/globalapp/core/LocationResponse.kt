/*
 * Pairs a map Location with the device's current position point, typed as
 * DevStatus.dev_position_point; neither may be null.
 */
package com.melnevel.globalapp.core

import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

data class LocationResponse(
    /**
     * 地图信息
     */
    val location:Location,
    /**
     * 当前位置信息
     */
    val devPositionPoint: DevStatus.dev_position_point
)
