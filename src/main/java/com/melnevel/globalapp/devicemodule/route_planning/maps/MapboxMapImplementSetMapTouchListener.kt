/*
 * Forwards the start and end of a map drag to a MapTouchEventCallback. Because onMove returns
 * false, the map still pans, just as with the inline listener that setMapTouchListen adds.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapTouchEventCallback
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

class MapboxMapImplementSetMapTouchListener(
    private val touchListener: MapTouchEventCallback
) : OnMoveListener {
    override fun onMove(detector: MoveGestureDetector): Boolean {
        return false
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        touchListener.onTouchBegin()
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        touchListener.onTouchEnd()
    }

}
