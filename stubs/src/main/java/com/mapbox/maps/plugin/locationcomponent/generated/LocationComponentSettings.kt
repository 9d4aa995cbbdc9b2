// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

/** Whether the user's position is shown, and how. */
class LocationComponentSettings internal constructor() {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
    var locationPuck: LocationPuck = LocationPuck2D()
}
