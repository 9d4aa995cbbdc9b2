/*
 * Draws a route outline once the style is ready. The locations become one line feature in the
 * source "arrow-source", which is updated in place if it exists and created otherwise. Two layers
 * on that source, a wider "border" and a narrower "route", are added only when "route" is absent.
 * The point layers are then moved above "arrow".
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

internal class DrawBackgroundLineOnStyleLoaded(
    private val locations: List<Location>,
    private val owner: MapboxMapImplement,
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        val feature = Feature.fromGeometry(
            LineString
                .fromLngLats(
                    locations
                        .map {
                            owner.toPoint(it)
                        },
                ),
        )
        // Reusing the existing source keeps the layers bound to it and only swaps the geometry.
        if (style.styleSourceExists("arrow-source")) {
            val source =
                style
                    .getSourceAs<GeoJsonSource>("arrow-source")
            source?.feature(feature)
        } else {
            geoJsonSource("arrow-source", BackgroundLineSourceInit(feature))
                .bindTo(style)
        }
        val layerId = "route"
        // If "route" already exists, both layers were added before, so a repeat call only
        // refreshes the data.
        if (!style.styleLayerExists(layerId)) {
            LineLayer("border", "arrow-source").apply {
                if (style.styleLayerExists("border")) {
                    style.removeStyleLayer("border")
                }
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineWidth(5.0)
                lineColor("#a4a4a5")
            }.bindTo(style)
            // Bound after "border", so it draws on top of the 5.0-wide line and leaves a 0.2-wide
            // edge on each side.
            LineLayer("route", "arrow-source").apply {
                if (style.styleLayerExists(layerId)) {
                    style.removeStyleLayer(layerId)
                }
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineWidth(4.6)
                lineColor("#9c9c9c")
                lineOpacity(1.0)
            }.bindTo(style)
        }
        // Runs on every call: "points" goes just above "arrow", then "top_point" goes above
        // "points".
        style.moveStyleLayer("points", LayerPosition("arrow", null, null))
        style.moveStyleLayer("top_point", LayerPosition("points", null, null))
    }
}
