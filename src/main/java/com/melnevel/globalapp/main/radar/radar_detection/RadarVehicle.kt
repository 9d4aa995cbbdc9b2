/*
 * Holds one radar-detected vehicle's danger level, distance, speed, and a mutable shown flag.
 */
package com.melnevel.globalapp.main.radar.radar_detection

data class RadarVehicle(
    val dangerousLevel: Int,
    val distance: Int,
    val speed: Int,
    var isShow: Boolean = true
) {
}
