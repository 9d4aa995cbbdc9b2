/*
 * A shared bearing listener that ignores each bearing change the location indicator reports.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener

internal object MapboxMapImplementMyLocationBearingListener : OnIndicatorBearingChangedListener {
    override fun onIndicatorBearingChanged(bearing: Double) {

    }

}
