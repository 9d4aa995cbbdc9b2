/*
 * Receives map events for the location search screen and reacts only to camera moves; indicator,
 * click, long-click and marker events do nothing.
 */
package com.melnevel.globalapp.location

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal class LocationMapEventsCallback(private val activity: LocationSearchActivity) : MapEventsCallback {
    override fun onIndicatorPositionChanged(location: Location) {};
    override fun onCameraMove(location: Location) {
        // Notifies the activity first, then logs and stores the new camera location in its view
        // model.
        activity.onCameraMoved(location)
        LogUtils.d("LocationSearchActivity onCameraMove = $location")
        activity.viewModel.location = location
    };
    override fun onMapClick(location: Location) {};
    override fun onMapLongClick(location: Location) {};
    override fun onMarkerClick(marker: Any, location: Location) {};
}
