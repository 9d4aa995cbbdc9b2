/*
 * Searches the query through the view model's place search and moves the map camera to the first
 * result's location.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import kotlinx.coroutines.CoroutineScope

class PlaceSearchAndMoveCamera(private val activity: PlanningRouteActivity,private val query:String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null or empty result at either step leaves the camera unmoved.
        activity.viewModel.placeSearchInterface.searchPlace(null,query)?.firstOrNull()?.let { placeInformation ->
            activity.viewModel.placeSearchInterface.getPlaceInformation(placeInformation)?.let { location ->
                activity.viewModel.mapInterface.moveCameraTo(location,11.0)
            }
        }
    }
}
