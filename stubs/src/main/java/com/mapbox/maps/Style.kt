// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

/**
 * A loaded style. The stand-in reads nothing from the style's URI: a style starts empty and holds the
 * sources, layers (bottom to top) and images the app adds, which the MapView draws.
 */
class Style internal constructor(private val onChange: () -> Unit) : StyleInterface {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private val sources = LinkedHashMap<String, Source>()
    private val layers = mutableListOf<Layer>()
    private val images = HashMap<String, Bitmap>()

    override val styleSources: List<StyleObjectInfo>
        get() = sources.values.map { StyleObjectInfo(it.sourceId, it.sourceType) }

    override val styleLayers: List<StyleObjectInfo>
        get() = layers.map { StyleObjectInfo(it.layerId, it.layerType) }

    override fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    override fun styleLayerExists(layerId: String): Boolean = layers.any { it.layerId == layerId }

    override fun addStyleSource(source: Source) {
        check(!sources.containsKey(source.sourceId)) { "Add source failed: source ${source.sourceId} already exists" }
        sources[source.sourceId] = source
        source.onChanged = onChange
        onChange()
    }

    override fun getStyleSource(sourceId: String): Source? = sources[sourceId]

    override fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)?.onChanged = null
        onChange()
    }

    override fun addStyleLayer(layer: Layer, layerPosition: LayerPosition?) {
        check(!styleLayerExists(layer.layerId)) { "Add layer failed: layer ${layer.layerId} already exists" }
        layers.add(indexFor(layerPosition), layer)
        layer.onChanged = onChange
        onChange()
    }

    override fun getStyleLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    override fun removeStyleLayer(layerId: String) {
        val layer = getStyleLayer(layerId) ?: return
        layers.remove(layer)
        layer.onChanged = null
        onChange()
    }

    override fun moveStyleLayer(layerId: String, layerPosition: LayerPosition?) {
        val layer = getStyleLayer(layerId) ?: return
        layers.remove(layer)
        layers.add(indexFor(layerPosition), layer)
        onChange()
    }

    /** Where a position puts a layer: above or below a named layer, at an index, else on top. */
    private fun indexFor(position: LayerPosition?): Int {
        val above = position?.above?.let { id -> layers.indexOfFirst { it.layerId == id } } ?: -1
        val below = position?.below?.let { id -> layers.indexOfFirst { it.layerId == id } } ?: -1
        return when {
            above >= 0 -> above + 1
            below >= 0 -> below
            position?.at != null -> position.at.coerceIn(0, layers.size)
            else -> layers.size
        }
    }

    override fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
        onChange()
    }

    internal fun layersBottomUp(): List<Layer> = layers.toList()

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
    }
}
