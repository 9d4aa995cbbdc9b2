// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.annotation

import android.graphics.Canvas
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

/** Where a manager's annotations go: its layer id, and the layer of another manager it stays below. */
data class AnnotationConfig(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
)

/** The annotation managers of a map, bottom to top. */
class AnnotationPlugin internal constructor(internal val ownerView: MapView) {
    private val managers = mutableListOf<PointAnnotationManager>()

    /** Puts a new manager on top, or right below the manager whose layer id is config.belowLayerId. */
    internal fun add(manager: PointAnnotationManager, config: AnnotationConfig?) {
        val below = managers.indexOfFirst { it.layerId != null && it.layerId == config?.belowLayerId }
        if (below >= 0) managers.add(below, manager) else managers.add(manager)
    }

    internal fun draw(canvas: Canvas, map: MapboxMap) {
        managers.forEach { it.draw(canvas, map) }
    }

    /** Offers a tap to the annotations under it, top manager first; true when a listener took it. */
    internal fun click(x: Float, y: Float): Boolean =
        managers.asReversed().any { it.click(x, y, ownerView.getMapboxMap()) }
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
