/*
 * Receives map events for the location-editing screen and acts only on camera movement, forwarding
 * the new position to the activity and storing it in the viewModel for the bottom button to
 * return; indicator, marker, click and long-click events are ignored.
 */
package com.melnevel.globalapp.location

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class LocationEditMapEventsCallback(private val activity: LocationEditActivity) : MapEventsCallback {
    override fun onIndicatorPositionChanged(location: Location) {

    }

    override fun onCameraMove(location: Location) {
        activity.onCameraMoved(activity,location)

        // Each move overwrites the stored location, so the value returned is wherever the camera
        // last stopped.
        activity.viewModel.location = location
        LogUtils.d("LocationEditActivity onCameraMove = $location")

    }

    override fun onMarkerClick(marker: Any, location: Location) {

    }

    override fun onMapLongClick(location: Location) {

    }

    override fun onMapClick(location: Location) {

    }
}
