/*
 * Sets the same two flags as MapboxMapImplementSetMyLocationEnabled, so the indicator is enabled
 * and pulses; nothing here ever turns either flag off.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

/**
 * 显示用户GPS位置
 */
internal object MapboxMapImplementShowUserLocation : (LocationComponentSettings) -> Unit {
    override fun invoke(locationComponentSettings: LocationComponentSettings) {
        locationComponentSettings.enabled = true
        locationComponentSettings.pulsingEnabled = true
    }
}
