/*
 * Maps map touch callbacks onto one optional Boolean lambda: a touch start passes false and a
 * touch end passes true. When the lambda is null, both callbacks do nothing.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapTouchEventCallback

private class MapTouchListener(private val mapTouchEvent: ((Boolean) -> Unit)?) : MapTouchEventCallback {
    override fun onTouchBegin() {
        if (mapTouchEvent != null) mapTouchEvent(false)
    }

    override fun onTouchEnd() {
        if (mapTouchEvent != null) mapTouchEvent(true)
    }
}
