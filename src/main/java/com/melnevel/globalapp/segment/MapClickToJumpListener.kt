/*
 * Opens the map detail page on any tap of the map; returning true marks the click as handled.
 */
package com.melnevel.globalapp.segment

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener

class MapClickToJumpListener(private val activity: SegmentDetailActivity): OnMapClickListener {
    override fun onMapClick(point: Point): Boolean {
        activity.jumpMapDetail()
        return true
    }
}
