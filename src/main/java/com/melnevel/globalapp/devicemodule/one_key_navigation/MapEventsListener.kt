/*
 * Implements MapEventsCallback with empty bodies, so camera moves, indicator position changes, map
 * clicks, long clicks and marker clicks are all accepted with no effect.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class MapEventsListener: MapEventsCallback {
    override fun onCameraMove(location: Location) {
        
    }

    override fun onIndicatorPositionChanged(location: Location) {
        
    }

    override fun onMapClick(location: Location) {
        
    }

    override fun onMapLongClick(location: Location) {
        
    }

    override fun onMarkerClick(marker: Any, location: Location) {
        
    }

}
