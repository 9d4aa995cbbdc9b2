/*
 * Applied to LocationComponentSettings, switches the location indicator on and turns on its
 * pulsing effect.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal object MapboxMapImplementSetMyLocationEnabled : (LocationComponentSettings) -> Unit {
    override fun invoke(it: LocationComponentSettings) {
        it.enabled = true
        it.pulsingEnabled = true
    }
}
