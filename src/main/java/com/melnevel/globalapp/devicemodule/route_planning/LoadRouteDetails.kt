/*
 * Fetches one route's details by the activity's road id, then on the main thread copies the
 * summary fields onto the activity, builds a RouteStructure from the returned points and track,
 * passes it to the view model and fits the map camera to the track. Both outcomes end by clearing
 * the view model's isRequesting flag; the failure path first logs the error and shows a toast.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.toLocation
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.RouteStructure
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request runs on the caller's context; only the activity and view model updates are switched
 * to Dispatchers.Main.
 */
suspend fun loadRouteDetails(activity: PlanningRouteActivity) {
    // Only the request sits inside runCatching, so a null roadId (thrown by the !!) or a failed
    // call goes to onFailure, while an exception inside the onSuccess block is not caught here.
    runCatching {
        NewApiService.getInstance().requestRouteDetailsV2(activity.roadId!!).data
    }.onSuccess { routeDetails ->
        withContext(Dispatchers.Main) {
            // Missing summary fields fall back to defaults: status 1, exercise type 0, and an
            // empty description.
            activity.openStatus = routeDetails.summary.status ?: 1
            activity.sportType = routeDetails.summary.exerciseType ?: 0
            activity.title = routeDetails.summary.title
            activity.content = routeDetails.summary.descr ?: ""
            RouteStructure(
                startLocation = routeDetails.routeInfo.startPoint?.toLocation()
                    ?.encrypt(activity.viewModel.mapInterface),
                waypoints = routeDetails.routeInfo.points?.map { point ->
                    point.toLocation().encrypt(activity.viewModel.mapInterface)
                },
                endLocation = routeDetails.routeInfo.endPoint?.toLocation()
                    ?.encrypt(activity.viewModel.mapInterface),
                directionInformation = DirectionInformation(
                    lineLocations = routeDetails.routeInfo.tracks?.map { trackPoint ->
                        trackPoint.toLocation().encrypt(activity.viewModel.mapInterface)
                    },
                    distance = routeDetails.summary.distance,
                    ascent = routeDetails.summary.totalAscent,
                    descent = routeDetails.summary.totalDecline
                ),
                wayType = when (routeDetails.summary.roadBookType) {
                    // Only 0 maps to OneWay; any other value, including null, gives TwoWay.
                    0  -> WayType.OneWay
                    else -> WayType.TwoWay
                }
            ).let { routeStructure ->
                activity.viewModel.initByRouteStructure(routeStructure)
                // Fit the camera to the loaded track
                routeStructure.directionInformation?.lineLocations?.let { locations ->
                    activity.viewModel.mapInterface.animateCameraToBound(
                        locations,
                        SizeUtils.dp2px(100f).toDouble(),
                        SizeUtils.dp2px(180f).toDouble(),
                        200.0,
                        200.0
                    )
                }
            }
            activity.viewModel.isRequesting.value = false
        }
    }.onFailure {
        LogUtils.e("Failed to load route details", it)
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(R.string.network_anomalies_please_try_again_later)
            // Cleared here as on the success path, so a failed load also ends the requesting
            // state.
            activity.viewModel.isRequesting.value = false
        }
    }
}
