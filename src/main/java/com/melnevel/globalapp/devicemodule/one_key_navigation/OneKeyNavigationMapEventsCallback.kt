/*
 * Forwards map events to the activity but acts only on indicator position changes; camera moves,
 * marker clicks, map clicks and long clicks are ignored.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class OneKeyNavigationMapEventsCallback(
    private val activity: OneKeyNavigationActivity
) : MapEventsCallback {
    override fun onCameraMove(location: Location) {

    }

    override fun onIndicatorPositionChanged(location: Location) {
        LogUtils.d("onIndicatorPositionChanged-> $location")
        // Each indicator move is logged and then handed on, so the activity receives every new
        // position.
        activity.onLocationChanged(location)
    }

    override fun onMarkerClick(marker: Any, location: Location) {
    }

    override fun onMapClick(location: Location) {
    }

    override fun onMapLongClick(location: Location) {

    }
}
