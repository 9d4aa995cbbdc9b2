// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

/** Whether the map shows its attribution. */
class AttributionPlugin internal constructor() {
    var enabled = true
}

val MapView.attribution: AttributionPlugin
    get() = attributionPlugin
