package com.melnevel.globalapp.devicemodule.route_planning.maps

/**
 * The point of a geocoder result (lon, lat).
 */
data class InnerLocation(
    val lon: Double,
    val lat: Double,
)
