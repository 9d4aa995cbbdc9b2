/*
 * Turns a ride's description and recorded track into a one-way route shown on the map. Track
 * points are filtered and converted through the map interface, and the first and last points
 * become start and end with place details. The route seeds the view model, and then the camera is
 * fitted to the line.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStructure
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import kotlin.math.abs

class RideLineHandler(private val activity: PlanningRouteActivity) {

    suspend operator fun invoke(pair: Pair<RideActivityDescriptionBean, RideActivityTrackDataBean?>) {
        val rideActivityDescriptionBean = pair.first
        // Without track data or coordinates, the activity state is left untouched.
        val rideActivityTrackDataBean = pair.second ?: return
        val lines = rideActivityTrackDataBean.coords ?: return

        activity.isShowTip = false
        activity.openStatus = 1
        activity.sportType = 0
        activity.title = rideActivityDescriptionBean?.title
        // Each coords entry passes its first two values to Location, with the altitude at the same
        // index, so altitude must be at least as long as coords. Points at exactly 0,0, beyond ±90
        // latitude or ±180 longitude, or with an altitude that is null or outside ±8848 are
        // dropped.
        val locations = lines.mapIndexed { index, doubles ->
            Location(doubles[0], doubles[1], altitude = rideActivityTrackDataBean.altitude[index])
        }.filter { location ->
            val altitude = location.altitude
            (location.latitude != 0.0 || location.longitude != 0.0) &&
            abs(location.latitude) <= 90 && abs(location.longitude) <= 180 &&
            altitude != null && altitude in -8848.0..8848.0
        }.map { it.encrypt(activity.mapHelper.mapInterface) }

        // If only one point is left, start and end are the same object; if none is left, both are
        // null.
        val lineLocations = locations.firstOrNull()?.apply {
            poiInformation = activity.mapHelper.mapInterface.requestLocationInformation(this)
        }

        val targetLocations = locations.lastOrNull()?.apply {
            poiInformation = activity.mapHelper.mapInterface.requestLocationInformation(this)
        }

        val routeStructure = RouteStructure(
            lineLocations,
            null,
            targetLocations,
            DirectionInformation(
                locations,
                rideActivityDescriptionBean?.rideDistance?.toDouble(),
                rideActivityDescriptionBean?.totalAscent?.toDouble(),
                rideActivityDescriptionBean?.totalDescent?.toDouble()
            ),
            WayType.OneWay
        )

        activity.viewModel.initByRouteStructure(routeStructure)

        // Fits the camera around every kept point; the two dp values are converted to pixels for
        // the current screen.
        routeStructure.directionInformation?.lineLocations?.let {
            activity.viewModel.mapInterface.animateCameraToBound(
                it,
                SizeUtils.dp2px(100f).toDouble(),
                SizeUtils.dp2px(180f).toDouble(),200.0,200.0)
        }
    }
}
