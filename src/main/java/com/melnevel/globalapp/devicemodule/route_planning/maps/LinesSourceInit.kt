/*
 * Fills a GeoJSON source builder with a single feature and turns on line metrics, which
 * line-progress styling needs.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class LinesSourceInit(private val feature: Feature): (GeoJsonSource.Builder) -> Unit {
    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.run{
            lineMetrics(true)
            feature(feature)
        }
    }
}
