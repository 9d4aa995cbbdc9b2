/*
 * Signals a road's collect or uncollect action; post wraps an id and flag and sends it on the
 * default RxBus.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus

data class RoadBookCollectEvent(
    /**
     * 路书ID
     */
    var roadId: Int,

    /**
     * 是否收藏
     */
    var isCollected: Boolean
) {
    companion object {
        fun post(routeID: Int, isCollected: Boolean) {
            RxBus.default.post(RoadBookCollectEvent(routeID, isCollected))
        }
    }
}
