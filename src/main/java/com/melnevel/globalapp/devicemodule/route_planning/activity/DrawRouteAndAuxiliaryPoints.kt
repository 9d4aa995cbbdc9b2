package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * 绘制路线和辅助点到地图上。
 */
private fun PointOfInterestingDetailActivity.drawRouteAndAuxiliaryPoints() {
    // If the state, route info or tracks are null, nothing is drawn, and auxiliary points are
    // skipped as well.
    val mapPoints = viewModel.lineDetailsInfoState?.routeInfo?.tracks?.map {
        Location(lat = it.latitude, lng = it.longitute)
    }
    mapPoints?.map { it.encrypt(mapHelper.mapInterface) }?.let { encryptedMapPoints ->
        mapHelper.draw(encryptedMapPoints)
        //绘制路书辅助点
        viewModel.lineDetailsInfoState?.roadBookAuxiliaryPoint?.forEachIndexed { index, it ->
            val markerLocation = Location(lat = it.latitude, lng = it.longitude)
                .encrypt(mapHelper.mapInterface)
            // The routeId is the point's list index. A type missing from typeMap falls back to the
            // waypoint icon.
            addImageMarkerToMap(
                routeId = index,
                type = it.auxiliaryPointType,
                title = it.auxiliaryPointName ?: "",
                markerPoint = markerLocation,
                markerSrc = typeMap[it.auxiliaryPointType]?.first
                    ?: R.mipmap.waypoint_point
            )
        }
    }
}
