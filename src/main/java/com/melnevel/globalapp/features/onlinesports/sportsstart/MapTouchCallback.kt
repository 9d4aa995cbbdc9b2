/*
 * Turns map touch begin and end events into one Boolean callback: false when a touch begins and
 * true when it ends. A null callback ignores both.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapTouchEventCallback

class MapTouchCallback(val mapTouchEvent: ((Boolean) -> Unit)?): MapTouchEventCallback {
    override fun onTouchBegin() {
        mapTouchEvent?.invoke(false)
    }

    override fun onTouchEnd() {
        mapTouchEvent?.invoke(true)
    }
}
