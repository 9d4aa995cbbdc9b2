/*
 * Forwards the location service's GNSS status values to a signal-strength collector bound to this
 * activity.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService

suspend fun SportsStartActivity.collectGnssStatus(locationService: LocationForegroundService) {
    //信号强度收集
    locationService.gnssStatusStateFlow.collect(SignalStrengthCollector(this))
}
