/*
 * Moves the map camera, at zoom 11, to the first place found for the query; a null query, no
 * results or missing details end silently.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal suspend fun searchAndMoveCamera(
  activity: PlanningRouteActivity,
  query: String?
) = with(activity.viewModel) {
  val suggestions = placeSearchInterface.searchPlace(
      location = null,
      place = query ?: return@with
  ) ?: return@with

  val firstPlace = suggestions.firstOrNull() ?: return@with
  val location = placeSearchInterface.getPlaceInformation(firstPlace) ?: return@with
  mapInterface.moveCameraTo(location, 11.0)
}
