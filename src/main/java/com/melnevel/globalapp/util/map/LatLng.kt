package com.melnevel.globalapp.util.map

/**
 * A WGS-84 position in degrees.
 */
data class LatLng(val lat: Double, val lng: Double)
