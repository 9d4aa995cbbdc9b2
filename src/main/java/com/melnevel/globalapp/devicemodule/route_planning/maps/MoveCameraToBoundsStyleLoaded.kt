/*
 * On style load, this fits the camera to all given locations, with padding on each side.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.Style

class MoveCameraToBoundsStyleLoaded(
    private val locations: List<Location>,
    private val implement: MapboxMapImplement,
    private val top: Double,
    private val start: Double,
    private val bottom: Double,
    private val end: Double
): Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // The outer list holds one ring made of every location, each converted with
        // implement.toPoint.
        val polygon: Polygon = Polygon.fromLngLats(
            listOf(
                locations.map {
                    implement.toPoint(it)
                }
            )
        )

        // EdgeInsets takes top, left, bottom, right, so start maps to left and end to right.
        val cameraOptions = implement.mapboxMap.cameraForGeometry(
            polygon,
            EdgeInsets(
                top,
                start,
                bottom,
                end
            )
        )

        // The fitted camera is applied at once, without animation.
        implement.mapboxMap.setCamera(cameraOptions)
    }
}
