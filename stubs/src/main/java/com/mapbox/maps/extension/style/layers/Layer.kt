// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.StyleManagerInterface
import com.mapbox.maps.extension.style.StyleInterface

/** A layer of a style: its id, the source it draws and its paint and layout properties. */
abstract class Layer {
    abstract val layerId: String
    internal abstract val layerType: String
    internal abstract val layerSourceId: String?

    /** The properties set so far, by their style-spec names ("line-width"). */
    internal val props = HashMap<String, Any>()

    /** Told when a property changes, once the layer is in a style. */
    internal var onChanged: (() -> Unit)? = null

    internal fun setProperty(name: String, value: Any) {
        props[name] = value
        onChanged?.invoke()
    }

    fun bindTo(delegate: StyleInterface, position: LayerPosition? = null) {
        delegate.addStyleLayer(this, position)
    }
}

/** Adds a layer right below another one. */
fun StyleInterface.addLayerBelow(layer: Layer, below: String?) {
    addStyleLayer(layer, LayerPosition(null, below, null))
}

/** The layer with this id if it is of type T, else null. */
inline fun <reified T : Layer> StyleManagerInterface.getLayerAs(layerId: String): T? = getStyleLayer(layerId) as? T
