/*
 * Runs the FIT decoder over raw bytes and zips its parallel waypoint arrays into locations.
 */
package com.melnevel.globalapp.segment

import com.melnevel.fitwrapper.FitDecoder

// Decodes the FIT file's waypoints into route locations, one per coordinate.
internal fun decodeFitLocations(fitBytes: ByteArray): List<com.melnevel.globalapp.devicemodule.route_planning.model.Location> {
    val decoder = FitDecoder(fitBytes)
    // Decoding must run before the result is read.
    decoder.startDecode()
    val decodeResult = decoder.getDecodeResult()
    // A missing result or waypoint set throws, rather than giving an empty list.
    if (decodeResult == null || decodeResult.waypoints == null) {
        throw NullPointerException()
    }
    val altitudes = decodeResult.waypoints.altitudes
    val distances = decodeResult.waypoints.distances
    val times = decodeResult.waypoints.times!!
    val speed = decodeResult.waypoints.speed
    // Index i of coords pairs with index i of every other array, so each array must be at least as
    // long as coords.
    return decodeResult.waypoints.coords.mapIndexed { index, point ->
        com.melnevel.globalapp.devicemodule.route_planning.model.Location(
            latitude = point.lat,
            longitude = point.lon,
            altitude = altitudes[index].toDouble(),
            accumulatedDistance = distances[index].toDouble(),
            speed = speed[index].toDouble(),
            rideTime = times[index].toInt(),
        )
    }
}
