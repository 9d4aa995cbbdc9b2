// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import kotlin.math.hypot

/** Plain drawing of a map: background, line layers bottom to top, then annotations and the location puck. */
internal object MapPainter {
    private const val BACKGROUND = 0xFFEDE9E0.toInt()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun draw(canvas: Canvas, view: MapView, map: MapboxMap) {
        // within the view's bounds: a host may draw the view unclipped (Compose's AndroidView)
        val saved = canvas.save()
        canvas.clipRect(0, 0, view.width, view.height)
        canvas.drawColor(BACKGROUND)
        val style = map.getStyle()
        if (style != null) {
            for (layer in style.layersBottomUp()) {
                // Only line layers over GeoJSON sources are drawn here, while Mapbox also renders
                // fill, symbol, circle and other layers, and other source types.
                if (layer !is LineLayer) continue
                val source = style.getStyleSource(layer.layerSourceId) as? GeoJsonSource ?: continue
                val geometry = source.featureData?.geometry() ?: continue
                lines(geometry).forEach { drawLine(canvas, view, map, layer, it) }
            }
        }
        view.annotationPlugin.draw(canvas, map)
        view.locationPlugin.draw(canvas, map)
        canvas.restoreToCount(saved)
    }

    private fun lines(geometry: Geometry): List<List<Point>> = when (geometry) {
        is LineString -> listOf(geometry.coordinates())
        is MultiLineString -> geometry.coordinates()
        is Polygon -> geometry.coordinates()
        else -> emptyList()
    }

    private fun drawLine(canvas: Canvas, view: MapView, map: MapboxMap, layer: LineLayer, points: List<Point>) {
        if (points.size < 2) return
        val px = points.map { map.pixelForCoordinate(it) }
        val density = view.resources.displayMetrics.density
        linePaint.strokeWidth = ((layer.props["line-width"] as? Double) ?: 1.0).toFloat() * density
        // Any set line-cap, even "butt" or "square", gives a round cap here, and likewise any set
        // line-join, even "bevel" or "miter", gives round joins; Mapbox draws each as named.
        linePaint.strokeCap = if (layer.props["line-cap"] != null) Paint.Cap.ROUND else Paint.Cap.BUTT
        linePaint.strokeJoin = if (layer.props["line-join"] != null) Paint.Join.ROUND else Paint.Join.MITER
        val alpha = ((((layer.props["line-opacity"] as? Double) ?: 1.0).coerceIn(0.0, 1.0)) * 255).toInt()
        val stops = (layer.props["line-gradient"] as? Expression)?.let { colorStops(it) }
        val lineColor = (layer.props["line-color"] as? String)?.let { parseColor(it) } ?: Color.BLACK
        val total = px.zipWithNext { a, b -> hypot(b.x - a.x, b.y - a.y) }.sum().coerceAtLeast(1f)
        var travelled = 0f
        for (i in 1 until px.size) {
            val a = px[i - 1]
            val b = px[i]
            // Each segment takes one colour, read at its start's share of the pixel length, where
            // Mapbox blends a line-gradient continuously along the line.
            linePaint.color = if (stops.isNullOrEmpty()) lineColor else colorAt(stops, travelled / total.toDouble())
            linePaint.alpha = alpha * Color.alpha(linePaint.color) / 255
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint)
            travelled += hypot(b.x - a.x, b.y - a.y)
        }
    }

    /** The (progress, colour) stops of an ["interpolate", type, input, stop, colour, ...] expression. */
    private fun colorStops(expression: Expression): List<Pair<Double, Int>> {
        if (expression.operator != "interpolate") return emptyList()
        // The interpolation type is skipped, so exponential or cubic stops are mixed linearly
        // here, unlike in Mapbox.
        return expression.arguments.drop(2).chunked(2).mapNotNull { pair ->
            val input = (pair.getOrNull(0)?.literalValue as? Number)?.toDouble()
            val color = pair.getOrNull(1)?.let { colorOf(it) }
            if (input != null && color != null) input to color else null
        }
    }

    private fun colorOf(expression: Expression): Int? {
        val numbers = expression.arguments.map { (it.literalValue as? Number)?.toDouble() ?: 0.0 }
        return when (expression.operator) {
            "rgb" -> Color.rgb(numbers[0].toInt(), numbers[1].toInt(), numbers[2].toInt())
            "rgba" -> Color.argb((numbers[3] * 255).toInt(), numbers[0].toInt(), numbers[1].toInt(), numbers[2].toInt())
            null -> (expression.literalValue as? String)?.let { parseColor(it) }
            else -> null
        }
    }

    private fun colorAt(stops: List<Pair<Double, Int>>, progress: Double): Int {
        if (progress <= stops.first().first) return stops.first().second
        for (i in 1 until stops.size) {
            val (p0, c0) = stops[i - 1]
            val (p1, c1) = stops[i]
            if (progress <= p1) {
                val t = if (p1 == p0) 1.0 else (progress - p0) / (p1 - p0)
                fun mix(shift: Int) = ((c0 shr shift and 0xff) + ((c1 shr shift and 0xff) - (c0 shr shift and 0xff)) * t).toInt()
                return Color.argb(mix(24), mix(16), mix(8), mix(0))
            }
        }
        return stops.last().second
    }

    fun parseColor(value: String): Int? = runCatching { Color.parseColor(value) }.getOrNull()
}
