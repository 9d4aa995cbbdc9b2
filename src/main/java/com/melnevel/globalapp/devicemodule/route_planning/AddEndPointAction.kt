package com.melnevel.globalapp.devicemodule.route_planning

/**
 * A class that adds an end point to the map view based on the current user location and camera location.
 *
 * @param activity The PlanningRouteActivity instance.
 */
class AddEndPointAction(
    private val activity: PlanningRouteActivity,
) {
    /**
     * Executes the action of adding an end point to the map view.
     */
    suspend fun run(){
        activity.viewModel.addEndPoint(activity.currentCameraLocation!!, activity.currentLocation.value)
        activity.resetTempMarker()

    }
}
