/*
 * Sets up the gradient line's GeoJSON source with its feature and line metrics; lineGradient
 * expressions need line metrics to read line progress.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class GradientLineSourceInit(
    private val feature: Feature,
) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(sourceBuilder: GeoJsonSource.Builder) {
        sourceBuilder.feature(feature)
        sourceBuilder.lineMetrics(true)
    }
}
