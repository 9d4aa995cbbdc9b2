/*
 * Implements MapEventsCallback with every handler left empty, so marker taps, map clicks, long
 * clicks, camera moves and indicator changes passed to it have no effect.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class SelectLocationMapEventsCallback : MapEventsCallback {
    override fun onMarkerClick(marker: Any, location: Location) {
    }

    override fun onMapClick(location: Location) {
    }

    override fun onMapLongClick(location: Location) {
    }

    override fun onCameraMove(location: Location) {
    }

    override fun onIndicatorPositionChanged(location: Location) {

    }
}
