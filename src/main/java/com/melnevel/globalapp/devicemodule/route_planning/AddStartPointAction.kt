package com.melnevel.globalapp.devicemodule.route_planning

/**
 * An action that adds a start point to the current camera location in the PlanningRouteActivity.
 *
 * @param activity The PlanningRouteActivity that this action is associated with.
 */
class AddStartPointAction(
    private val activity: PlanningRouteActivity,
) {
    /**
     * Runs the action by adding a start point at the current camera location.
     * It then resets the temporary marker in the map view.
     */
    suspend fun run(){
        // Requires a non-null camera location; the temporary marker is reset only after the start
        // point is added.
        activity.viewModel.addStartPoint(activity.currentCameraLocation!!)
        activity.resetTempMarker()
    }
}
