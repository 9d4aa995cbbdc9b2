/*
 * Receives notice when a touch on the map begins and ends.
 */
package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

interface MapTouchEventCallback {
    fun onTouchBegin()
    fun onTouchEnd()
}
