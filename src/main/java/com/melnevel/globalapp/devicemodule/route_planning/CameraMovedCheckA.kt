/*
 * Reports whether the camera location differs from the saved snapshot location.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal val CameraMovedCheckA = { activity: PlanningRouteActivity ->
    activity.currentCameraLocation != activity.snapshotLocation
}
