// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnPointAnnotationClickListener {
    /** Returns true when the click was handled, so the map's click listeners don't get it. */
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/** What a new point annotation looks like and where it is. */
class PointAnnotationOptions {
    internal var point: Point? = null
    internal var icon: Bitmap? = null
    internal var iconScale: Double? = null
    internal var label: String? = null
    internal var labelColor: String? = null

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(bitmap: Bitmap): PointAnnotationOptions = apply { icon = bitmap }

    fun withIconSize(iconSize: Double): PointAnnotationOptions = apply { iconScale = iconSize }

    fun withTextField(textField: String): PointAnnotationOptions = apply { label = textField }

    fun withTextColor(textColor: String): PointAnnotationOptions = apply { labelColor = textColor }
}

/** A marker: an icon (scaled by its icon size) centred on a point, with an optional text over it. */
class PointAnnotation internal constructor(val id: Long, options: PointAnnotationOptions) {
    /** Where the marker is; after changing it, pass the annotation to its manager's update. */
    var point: Point = requireNotNull(options.point) { "A point annotation needs a point" }
    internal var icon: Bitmap? = options.icon
    internal val iconScale: Double = options.iconScale ?: 1.0
    internal val label: String? = options.label
    internal val labelColor: String? = options.labelColor

    fun setIconImageBitmap(bitmap: Bitmap) {
        icon = bitmap
    }
}

/** Creates, updates, draws and deletes the point annotations of one layer, and tells of clicks on them. */
class PointAnnotationManager internal constructor(private val plugin: AnnotationPlugin, internal val layerId: String?) {
    private val annotations = mutableListOf<PointAnnotation>()
    private val clickListeners = CopyOnWriteArrayList<OnPointAnnotationClickListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val annotation = PointAnnotation(nextId++, option)
        annotations.add(annotation)
        plugin.ownerView.invalidate()
        return annotation
    }

    /** Redraws an annotation of this manager after it was changed; others are left alone. */
    fun update(annotation: PointAnnotation) {
        if (annotation in annotations) plugin.ownerView.invalidate()
    }

    fun delete(annotation: PointAnnotation) {
        if (annotations.remove(annotation)) plugin.ownerView.invalidate()
    }

    fun deleteAll() {
        annotations.clear()
        plugin.ownerView.invalidate()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    private fun bounds(annotation: PointAnnotation, map: MapboxMap): RectF {
        val center = map.pixelForCoordinate(annotation.point)
        val icon = annotation.icon
        val halfW = (icon?.width ?: 0) * annotation.iconScale.toFloat() / 2
        val halfH = (icon?.height ?: 0) * annotation.iconScale.toFloat() / 2
        return RectF(center.x - halfW, center.y - halfH, center.x + halfW, center.y + halfH)
    }

    internal fun draw(canvas: Canvas, map: MapboxMap) {
        val density = plugin.ownerView.resources.displayMetrics.density
        for (annotation in annotations) {
            val box = bounds(annotation, map)
            annotation.icon?.let { canvas.drawBitmap(it, null, box, paint) }
            val label = annotation.label ?: continue
            paint.color = annotation.labelColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK
            paint.textSize = 12f * density
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(label, box.centerX(), box.centerY() - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    /** Offers a tap to the topmost annotation under it. */
    internal fun click(x: Float, y: Float, map: MapboxMap): Boolean {
        val hit = annotations.lastOrNull { bounds(it, map).contains(x, y) } ?: return false
        return clickListeners.map { it.onAnnotationClick(hit) }.any { it }
    }

    private companion object {
        var nextId = 0L
    }
}

/** A manager of line annotations; the app adds none, so it holds and draws nothing. */
class PolylineAnnotationManager internal constructor()

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    PointAnnotationManager(this, annotationConfig?.layerId).also { add(it, annotationConfig) }

fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null): PolylineAnnotationManager =
    PolylineAnnotationManager()
