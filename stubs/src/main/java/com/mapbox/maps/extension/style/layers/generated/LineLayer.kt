// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/** The properties a line layer takes. */
interface LineLayerDsl {
    fun lineCap(lineCap: LineCap): LineLayer

    fun lineJoin(lineJoin: LineJoin): LineLayer

    fun lineWidth(lineWidth: Double): LineLayer

    fun lineColor(lineColor: String): LineLayer

    fun lineOpacity(lineOpacity: Double): LineLayer

    /** A colour that changes along the line (needs a source with line metrics). */
    fun lineGradient(lineGradient: Expression): LineLayer
}

/** Draws the lines of its source's features. */
class LineLayer(override val layerId: String, private val sourceId: String) : Layer(), LineLayerDsl {
    override val layerType: String get() = "line"
    override val layerSourceId: String get() = sourceId

    override fun lineCap(lineCap: LineCap): LineLayer = apply { setProperty("line-cap", lineCap) }

    override fun lineJoin(lineJoin: LineJoin): LineLayer = apply { setProperty("line-join", lineJoin) }

    override fun lineWidth(lineWidth: Double): LineLayer = apply { setProperty("line-width", lineWidth) }

    override fun lineColor(lineColor: String): LineLayer = apply { setProperty("line-color", lineColor) }

    override fun lineOpacity(lineOpacity: Double): LineLayer = apply { setProperty("line-opacity", lineOpacity) }

    override fun lineGradient(lineGradient: Expression): LineLayer = apply { setProperty("line-gradient", lineGradient) }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
