/*
 * Implements every map event callback as an empty body, so indicator moves, marker taps, clicks,
 * long clicks and camera moves are all ignored.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * Holds no state and reacts to nothing.
 */
class MapHelperCallback  : MapEventsCallback {
    override fun onIndicatorPositionChanged(location: Location) {}

    override fun onMarkerClick(marker: Any, location: Location) {}

    override fun onMapLongClick(location: Location) {}

    override fun onMapClick(location: Location) {
    }

    override fun onCameraMove(location: Location) {
    }
}
