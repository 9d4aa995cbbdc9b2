/*
 * Runs a location fix through the map helper's decrypt step and forwards the result to the
 * activity's onLocationChanged.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class SportsStartLocationUpdate(private val location: android.location.Location, private val activity: SportsStartActivity) {
    suspend fun run() {
            // Convert the raw GPS fix into the map's coordinate system before use
            val encryptedLoc = Location(location.latitude, location.longitude)
            val finalLoc = encryptedLoc.decrypt(activity.mapHelper.mapInterface)
            // Overwrites the caller's fix in place, so its other fields, such as time or accuracy,
            // travel unchanged with the new coordinates.
            location.latitude = finalLoc.latitude
            location.longitude = finalLoc.longitude
            activity.onLocationChanged(location)
        }
}
