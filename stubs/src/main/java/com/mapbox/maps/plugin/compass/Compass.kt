// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.generated.CompassSettings

/**
 * The compass settings. The stand-in map always faces north, and a compass shows only when the map is
 * turned, so it is never drawn.
 */
class CompassPlugin internal constructor() {
    private val settings = CompassSettings()

    fun updateSettings(block: CompassSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.compass: CompassPlugin
    get() = compassPlugin
