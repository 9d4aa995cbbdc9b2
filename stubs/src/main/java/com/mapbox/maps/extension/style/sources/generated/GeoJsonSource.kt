// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.sources.Source

/** A source holding one GeoJSON feature. */
class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    override val sourceType: String get() = "geojson"

    internal var featureData: Feature? = builder.featureData
        private set

    /** Replaces the feature; the layers drawing this source show the new one. */
    fun feature(value: Feature): GeoJsonSource = apply {
        featureData = value
        onChanged?.invoke()
    }

    class Builder(internal val sourceId: String) {
        internal var featureData: Feature? = null

        fun feature(value: Feature): Builder = apply { featureData = value }

        /** Keeps each line's length for line-progress expressions (gradients); the stand-in always can. */
        fun lineMetrics(value: Boolean): Builder = this

        fun build(): GeoJsonSource = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
