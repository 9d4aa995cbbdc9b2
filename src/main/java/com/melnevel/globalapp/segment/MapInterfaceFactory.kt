/*
 * Builds the map layer for the segment activity: a Mapbox implementation when Util.isGlobal() is
 * true, otherwise an AMap one.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.AmapMap
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement

class MapInterfaceFactory(
    private val activity: SegmentActivity
) : () -> MapViewAbstractLayer {
    override fun invoke(): MapViewAbstractLayer {
        // Each call constructs a new instance, chosen by what Util.isGlobal() returns at that
        // moment.
        return if (Util.isGlobal()) {
            MapboxMapImplement(activity)
        } else {
            AmapMap(activity)
        }
    }
}
