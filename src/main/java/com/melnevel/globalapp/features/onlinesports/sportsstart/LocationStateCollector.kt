/*
 * Drains the location service's location flow into the no-op LocationCollector while the caller's
 * coroutine runs.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.features.onlinesports.service.LocationForegroundService

suspend fun SportsStartActivity.collectLocationState(locationService: LocationForegroundService) {
    locationService.locationStateFlow.collect(LocationCollector)
}
