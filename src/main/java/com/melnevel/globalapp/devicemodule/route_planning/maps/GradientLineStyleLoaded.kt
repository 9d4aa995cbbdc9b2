/*
 * When a style loads, this redraws a route as a bordered line with arrows on top, all fed from one
 * GeoJSON source. It removes the three route layers, then either puts the new feature into the
 * existing source or creates the source. It adds the border, line and arrow layers in that order,
 * so each draws above the one before. Finally it lifts the points and top_point layers above the
 * arrows.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.graphics.BitmapFactory
import com.melnevel.globalapp.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

class GradientLineStyleLoaded(
    private val lineLayerId: String,
    private val arrowLayerId: String,
    private val lineBorderLayerId: String,
    private val pointList: List<Point>,
    private val lineSourceId: String,
    private val implement: MapboxMapImplement,
    private val isNormal: Boolean,
    private val color: String,
    private val colorList: List<Int>
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // Any exception is caught and dropped, so a step that fails silently skips every step
        // after it.
        kotlin.runCatching {
            // Removing first means the existence checks below normally re-add every layer, so new
            // isNormal, color and colorList values take effect.
            if (style.styleLayerExists(lineLayerId)) {
                style.removeStyleLayer(lineLayerId)
            }
            if (style.styleLayerExists(arrowLayerId)) {
                style.removeStyleLayer(arrowLayerId)
            }
            if (style.styleLayerExists(lineBorderLayerId)) {
                style.removeStyleLayer(lineBorderLayerId)
            }

            val feature: Feature = Feature.fromGeometry(LineString.fromLngLats(pointList))
            // An existing source keeps its settings and only gets the new line feature; otherwise
            // it is built with GradientLineSourceInit.
            if (style.styleSourceExists(lineSourceId)) {
                val sourceFeatureCollection = style.getSourceAs<GeoJsonSource>(lineSourceId)
                sourceFeatureCollection?.feature(feature)
            } else {
                geoJsonSource(lineSourceId, GradientLineSourceInit(feature)).bindTo(style)
            }

            if (!style.styleLayerExists(lineBorderLayerId)) {
                lineLayer(
                    lineBorderLayerId,
                    lineSourceId,
                    GradientLineLayerStyle
                ).bindTo(style)
            }

            if (!style.styleLayerExists(lineLayerId)) {
                lineLayer(
                    lineLayerId,
                    lineSourceId, GradientLineLayerInit(isNormal, color, colorList)
                ).bindTo(
                    style
                )
            }

            // This runs on every style load and replaces any earlier image registered under the
            // same ID.
            val bitmap = BitmapFactory.decodeResource(implement.context.resources, R.drawable.up_arrow)
            style.addImage("arrow-image", bitmap)
            if (!style.styleLayerExists(arrowLayerId)) {
                symbolLayer(
                    arrowLayerId,
                    lineSourceId, GradientArrowSymbolLayer
                )
                    .bindTo(style)
            }
            // LayerPosition's first argument is the layer to sit above, so points goes above the
            // arrows and top_point above points.
            style.moveStyleLayer("points", LayerPosition(arrowLayerId, null, null))
            style.moveStyleLayer("top_point", LayerPosition("points", null, null))
        }
    }
}
