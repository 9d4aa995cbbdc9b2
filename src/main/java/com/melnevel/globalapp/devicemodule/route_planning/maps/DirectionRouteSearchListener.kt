/*
 * Bridges AMap route-search callbacks into a suspended coroutine: the listener holds a
 * Continuation and resumes it with either the first returned path or null. The drive, ride and
 * walk callbacks share the same handling. A non-success error code or a missing first path gives
 * null. Otherwise each step's polyline points are converted through map.toLocation and flattened,
 * in step order, into one list paired with the path distance. The bus callback only logs.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.amap.api.services.core.AMapException
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Use one instance per search, because resuming the same continuation twice throws.
 */
class DirectionRouteSearchListener(
    private val continuation: Continuation<DirectionInformation?>,
    private val map: AmapMap
) : RouteSearch.OnRouteSearchListener {
    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {
        LogUtils.d("线路规划--> onBusRouteSearched")

    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        LogUtils.d("线路规划--> onDriveRouteSearched")
        // Any code other than success resumes null at once, before the result object is examined.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            continuation.resume(null)
            return
        }
        // Only the first path is used. For example, steps with 3 and 4 polyline points give 7
        // locations in step order. A null steps list gives a null lineLocations, not an empty one.
        // The elvis branch runs only when the result, its paths or the first path is null, since
        // resume returns Unit.
        result?.paths?.firstOrNull()?.let { routePlanPath ->
            val positions = routePlanPath.steps?.flatMap { step ->
                step.polyline.map { latLngPoint -> map.toLocation(latLngPoint) }
            }
            // The path's distance is converted to Double for the model.
            val information = DirectionInformation(
                lineLocations = positions,
                distance = routePlanPath.distance.toDouble()
            )
            continuation.resume(information)
        } ?: continuation.resume(null)
    }

    /**
     * Handled the same way as the drive callback, except that the error code is also logged.
     */
    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        LogUtils.d("线路规划--> onRideRouteSearched p1 = $errorCode")

        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            continuation.resume(null)
            return
        }
        result?.paths?.firstOrNull()?.let { routePlanPath ->
            val positions = routePlanPath.steps?.flatMap { step ->
                step.polyline.map { latLngPoint -> map.toLocation(latLngPoint) }
            }
            val information = DirectionInformation(
                lineLocations = positions,
                distance = routePlanPath.distance.toDouble()
            )
            continuation.resume(information)
        } ?: continuation.resume(null)
    }

    /**
     * Handled the same way as the drive callback.
     */
    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        LogUtils.d("线路规划--> onWalkRouteSearched")
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            continuation.resume(null)
            return
        }
        result?.paths?.firstOrNull()?.let { routePlanPath ->
            val positions = routePlanPath.steps?.flatMap { step ->
                step.polyline.map { latLngPoint -> map.toLocation(latLngPoint) }
            }
            val information = DirectionInformation(
                lineLocations = positions,
                distance = routePlanPath.distance.toDouble()
            )
            continuation.resume(information)
        } ?: continuation.resume(null)
    }
}
