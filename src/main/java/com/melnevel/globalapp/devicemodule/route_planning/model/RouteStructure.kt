/*
 * Holds one snapshot of a planned route: an optional start, waypoints, end and direction data,
 * plus a way type that defaults to one-way. Equality and hashing include a random value set per
 * instance, so two snapshots with the same route data still compare unequal.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import java.io.Serializable

data class RouteStructure(
    val startLocation: Location?,
    val waypoints: List<Location>?,
    val endLocation: Location?,
    val directionInformation: DirectionInformation?,
    val wayType: WayType = WayType.OneWay
) : Serializable {
    // Makes every instance distinct, even with identical route data
    val randomNumber = Math.random()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RouteStructure
        // This check lets the step history's indexOf find the exact snapshot object rather than an
        // earlier one with matching route data.
        if (randomNumber != other.randomNumber) return false
        if (startLocation != other.startLocation) return false
        if (waypoints != other.waypoints) return false
        if (endLocation != other.endLocation) return false
        if (directionInformation != other.directionInformation) return false
        return wayType == other.wayType
    }

    override fun hashCode(): Int {
        var result = startLocation?.hashCode() ?: 0
        result = 31 * result + (waypoints?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (directionInformation?.hashCode() ?: 0)
        result = 31 * result + wayType.hashCode()
        result = 31 * result + randomNumber.hashCode()
        return result
    }
}
