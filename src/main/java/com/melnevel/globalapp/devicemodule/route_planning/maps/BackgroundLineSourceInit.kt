/*
 * Sets up the route outline's GeoJSON source: it turns on line metrics and sets the one feature
 * the source holds.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class BackgroundLineSourceInit(
    private val feature: Feature,
) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(sourceBuilder: GeoJsonSource.Builder) {
        sourceBuilder.lineMetrics(true)
        sourceBuilder.feature(feature)
    }
}
