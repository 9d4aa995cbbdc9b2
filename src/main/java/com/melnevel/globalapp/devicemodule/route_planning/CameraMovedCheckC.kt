/*
 * Compares current camera and snapshot locations with equals; unequal means the camera moved.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal val CameraMovedCheckC = { activity: PlanningRouteActivity ->
    activity.currentCameraLocation != activity.snapshotLocation
}
