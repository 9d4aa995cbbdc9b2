/*
 * Fits the camera to a set of locations once the style is loaded. The locations become one polygon
 * ring, the map computes a camera that frames it inside the given padding, and a fly-to animation
 * moves there. Scrolling is switched off before the flight, and AnimateCameraToBoundEndListener
 * switches it back on when the animation ends.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.gestures

internal class AnimateCameraToBoundOnStyleLoaded(
    private val locations: List<Location>,
    private val owner: MapboxMapImplement,
    private val top: Double,
    private val start: Double,
    private val bottom: Double,
    private val end: Double,
    private val duration: Long,
    private val onFinish: (() -> Unit)?,
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val polygon = Polygon.fromLngLats(listOf(locations.map { owner.toPoint(it) }))
        val cameraPosition = owner.mapboxMap.cameraForGeometry(
            polygon,
            padding = EdgeInsets(top, start, bottom, end),
        )
        // Turned off before flyTo starts, and only the end listener turns it back on.
        owner.mapView.gestures.scrollEnabled = false
        owner.mapboxMap.flyTo(
            cameraPosition,
            MapAnimationOptions
                .Builder()
                .duration(duration)
                .animatorListener(AnimateCameraToBoundEndListener(onFinish, owner))
                .build(),
        )
    }
}
