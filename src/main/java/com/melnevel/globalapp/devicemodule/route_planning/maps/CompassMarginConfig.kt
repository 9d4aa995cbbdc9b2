/*
 * Sets only the compass top margin when applied as a settings update, leaving other compass
 * settings unchanged.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassMarginConfig(private val margin: Float): (CompassSettings) -> Unit {
    override fun invoke(updateSettings: CompassSettings) {
        updateSettings.marginTop = margin
    }
}
