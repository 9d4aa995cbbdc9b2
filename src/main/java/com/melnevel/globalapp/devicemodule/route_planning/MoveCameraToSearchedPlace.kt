/*
 * Searches for the typed place name and moves the map camera to the first result's Location. Any
 * null step returns silently and leaves the camera unchanged.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal suspend fun PlanningRouteActivity.moveCameraToSearchedPlace(queryPlace: String){
    val placeSearchResults = (viewModel.placeSearchInterface.searchPlace(null, queryPlace)?: return) as List<Any?>
    val searchPlaceInformation = placeSearchResults.firstOrNull()?: return
    val location = viewModel.placeSearchInterface.getPlaceInformation(searchPlaceInformation) as Location? ?: return
    // The zoom value 11.0 is fixed here.
    viewModel.mapInterface.moveCameraTo(location, 11.0)
}
