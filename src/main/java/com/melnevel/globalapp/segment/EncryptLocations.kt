/*
 * Drops locations whose coordinates fall outside valid ranges, then encrypts each remaining one
 * through the activity's map interface.
 */
package com.melnevel.globalapp.segment

internal fun SegmentActivity.encryptLocations(
    decodeLocation: List<com.melnevel.globalapp.devicemodule.route_planning.model.Location>
): List<com.melnevel.globalapp.devicemodule.route_planning.model.Location> =
    decodeLocation.filter { location -> location.longitude in -180.0..180.0 && location.latitude in -90.0..90.0 }
        .map { it.encrypt(mapInterface) }
