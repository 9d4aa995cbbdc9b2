// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.StyleManagerInterface
import com.mapbox.maps.extension.style.StyleInterface

/** A source of data for layers. */
abstract class Source(val sourceId: String) {
    internal abstract val sourceType: String

    /** Told when the data changes, once the source is in a style. */
    internal var onChanged: (() -> Unit)? = null

    fun bindTo(delegate: StyleInterface) {
        delegate.addStyleSource(this)
    }
}

/** The source with this id if it is of type T, else null. */
inline fun <reified T : Source> StyleManagerInterface.getSourceAs(sourceId: String): T? = getStyleSource(sourceId) as? T
