/*
 * Turns the view model's route tracks into locations, passes each through encrypt with the map
 * interface and draws the result on the map, then adds an image marker for each roadbook auxiliary
 * point, taking its icon from typeMap by point type or falling back to the waypoint image.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * 绘制路线和辅助点到地图上。
 */
internal fun PointOfInterestingDetailActivity.drawRouteAndAuxiliaryPoints() {
    val mapPoints = viewModel.lineDetailsInfoState?.routeInfo?.tracks?.map {
        Location(latitude = it.latitude, longitude = it.longitute)
    }
    // When tracks are null, neither the route nor any auxiliary-point markers are drawn.
    mapPoints?.map { it.encrypt(mapHelper.mapInterface) }?.let { encryptedMapPoints ->
        mapHelper.draw(encryptedMapPoints)
        //绘制路书辅助点
        viewModel.lineDetailsInfoState?.roadBookAuxiliaryPoint?.forEachIndexed { index, it ->
            val markerLocation = Location(latitude = it.latitude, longitude = it.longitude)
                .encrypt(mapHelper.mapInterface)
            addImageMarkerToMap(
                index = index,
                type = it.auxiliaryPointType,
                description = it.auxiliaryPointName ?: "",
                location = markerLocation,
                resourceId = typeMap[it.auxiliaryPointType]?.first
                    ?: R.mipmap.waypoint_point
            )
        }
    }
}
