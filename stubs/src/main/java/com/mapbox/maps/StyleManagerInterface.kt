// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

/** The sources, layers (bottom to top) and images of a style. */
interface StyleManagerInterface {
    val styleSources: List<StyleObjectInfo>
    val styleLayers: List<StyleObjectInfo>

    fun styleSourceExists(sourceId: String): Boolean

    fun styleLayerExists(layerId: String): Boolean

    fun addStyleSource(source: Source)

    fun getStyleSource(sourceId: String): Source?

    fun removeStyleSource(sourceId: String)

    /** Adds a layer at the position, or on top; a layer id already in the style is an error. */
    fun addStyleLayer(layer: Layer, layerPosition: LayerPosition?)

    fun getStyleLayer(layerId: String): Layer?

    fun removeStyleLayer(layerId: String)

    /** Moves a layer to the position; nothing happens for a layer the style doesn't have. */
    fun moveStyleLayer(layerId: String, layerPosition: LayerPosition?)

    /** Adds or replaces an image that symbol layers can name. */
    fun addImage(imageId: String, bitmap: Bitmap)
}
