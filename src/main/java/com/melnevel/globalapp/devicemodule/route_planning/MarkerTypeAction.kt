package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType

/**
 * Represents an action that occurs when a marker type is selected in the PlanningRouteActivity.
 *
 * @property markerType The type of marker that was selected.
 * @property activity The PlanningRouteActivity instance that this action is associated with.
 */
class MarkerTypeAction(private val markerType: MarkerType,
                       private val activity: PlanningRouteActivity) {
    /**
     * Runs the action associated with the selected marker type.
     */
    suspend fun run(){
        // Only WayPoint and EndPoint add a point, at the camera location, which must then be
        // non-null.
        when(markerType){
            MarkerType.WayPoint -> activity.viewModel.addWaypoint(activity.currentCameraLocation!!)
            MarkerType.EndPoint -> activity.viewModel.addEndPoint(activity.currentCameraLocation!!)
            else->{}
        }
        // Runs for every marker type, including those that add nothing.
        activity.resetTempMarker()

    }

}
