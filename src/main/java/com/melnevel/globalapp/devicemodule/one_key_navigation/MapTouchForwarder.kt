/*
 * Adapts the map's touch callbacks to one optional Boolean callback: touch start sends false,
 * touch end sends true, and a null callback ignores both.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapTouchEventCallback

class MapTouchForwarder internal constructor(
    private val mapTouchEvent: ((Boolean) -> Unit)?,
) : MapTouchEventCallback {
    override fun onTouchBegin() {
        mapTouchEvent?.invoke(false)
    }

    override fun onTouchEnd() {
        mapTouchEvent?.invoke(true)
    }
}
