/*
 * Closed set of three battery levels, so `when` expressions over them can be exhaustive.
 */
package com.melnevel.globalapp.main.radar.radar_detection

sealed class BatteryStatus {
    object Green  : BatteryStatus()
    object Yellow : BatteryStatus()
    object Red    : BatteryStatus()
}
