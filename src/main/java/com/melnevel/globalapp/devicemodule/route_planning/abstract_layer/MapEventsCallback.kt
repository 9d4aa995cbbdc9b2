/*
 * Every event has an empty default body, so implementers override only the events they need. Each
 * event carries a map Location.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/**
 * 地图事件回调，由各地图实现转发给页面；不关心的事件可不实现
 */
interface MapEventsCallback {
    fun onIndicatorPositionChanged(location: Location) {}

    fun onCameraMove(location: Location) {}

    fun onMapClick(location: Location) {}

    fun onMapLongClick(location: Location) {}

    /**
     * The marker is typed Any, so a handler casts it to the marker type of the map in use.
     */
    fun onMarkerClick(marker: Any, location: Location) {}
}
