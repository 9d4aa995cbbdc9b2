/*
 * Models one route point: coordinates plus optional POI text, altitude, per-segment totals and
 * ride metrics, serializable so it can be passed around. The conversion methods run latitude and
 * longitude through GpsMath's gcj functions and copy every other field into a new instance. On a
 * Mapbox map the map-aware overloads return the point unchanged unless forced. Equality and
 * hashing use only the two coordinates.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.ktx.twoDecimals
import java.io.Serializable

data class Location(
    var latitude: Double,
    var longitude: Double,
    var poiInformation: String? = null,
    var altitude: Double? = null,
    /**
     * 本段总的累计距离
     */
    var accumulatedDistance: Double? = null,

    /**
     * 本段总的累计爬升
     */
    var accumulatedAscent: Double? = null,
    /**
     * 本段总的累计爬升的距离
     */
    var accumulatedAscentDistance: Double? = null,

    val speed: Double? = null,
    val heartRate: Int? = null,
    val cadence: Int? = null,
    val power: Int? = null,
    var isDelete: Boolean = true,
    /**
     *运动时间
     */
    val rideTime: Int? = null,
) : Serializable {


    /**
     * Mapbox 地图且未强制时返回自身，否则返回用 [GpsMath.gcj_decrypt] 转换后的新 Location
     */
    fun decrypt(mapInterface: MapViewAbstractLayer, force: Boolean = false): Location {
        // A Mapbox map without force returns this same instance, so later edits to its var fields
        // also change the caller's object; every other case builds a copy.
        return if (mapInterface is MapboxMapImplement && force.not()) {
            this
        } else {
            // new[0] is read as latitude and new[1] as longitude, the same order as the arguments.
            val new = GpsMath.gcj_decrypt(latitude, longitude)
            Location(
                new[0], new[1], poiInformation, altitude, accumulatedDistance,
                accumulatedAscent, accumulatedAscentDistance, speed, heartRate, cadence, power, isDelete, rideTime
            )
        }
    }

    /**
     * Unlike the map-aware overload below, this always converts, whatever map is in use.
     */
    fun encrypt(): Location {
        val gcjResult = GpsMath.gcj_encrypt(latitude, longitude)
        return Location(
            gcjResult[0],
            gcjResult[1],
            poiInformation,
            altitude,
            accumulatedDistance,
            accumulatedAscent,
            accumulatedAscentDistance,
            speed,
            heartRate,
            cadence,
            power,
            isDelete,
            rideTime
        )
    }

    fun encrypt(mapInterface: MapViewAbstractLayer, force: Boolean = false): Location {
        return if (mapInterface is MapboxMapImplement && force.not()) {
            this
        } else {
            val new = GpsMath.gcj_encrypt(latitude, longitude)
            Location(
                new[0], new[1], poiInformation, altitude, accumulatedDistance,
                accumulatedAscent, accumulatedAscentDistance, speed, heartRate, cadence, power, isDelete, rideTime
            )
        }
    }

    /**
     * Only latitude and longitude are compared, so points with different altitude or metrics are
     * equal, and any non-Location argument gives false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Location)?.latitude == latitude && (other as? Location)?.longitude == longitude
    }

    /**
     * Hashes the same two coordinates that equals compares, so equal points share a hash in sets
     * and maps.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    /**
     * 是否在2位小数内
     */
    fun isNearBy(location: Location): Boolean {
        // Applies twoDecimals() to each coordinate, so points that differ only beyond the second
        // decimal count as nearby; latitude and longitude must both match.
        return latitude.twoDecimals() == location.latitude.twoDecimals() &&
                longitude.twoDecimals() == location.longitude.twoDecimals()
    }


}
