/*
 * Converts LatLng lists to and from encoded polyline text. encode scales each coordinate by 1e5 to
 * a whole number and writes the difference from the previous point, latitude before longitude.
 * decode reads values back in pairs and sums them to rebuild each point.
 */
package com.melnevel.globalapp.util.map

import kotlin.math.roundToLong

/**
 * The encoded polyline format (5 decimal places): a track as one short text.
 */
object PolylineEncoding {

    fun encode(path: List<LatLng>): String {
        val result = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (point in path) {
            // Rounds to whole units of 1e-5 degrees, so 38.5 becomes 3850000 and anything past
            // five decimals is lost.
            val lat = (point.lat * 1e5).roundToLong()
            val lng = (point.lng * 1e5).roundToLong()
            encodeValue(lat - lastLat, result)
            encodeValue(lng - lastLng, result)
            lastLat = lat
            lastLng = lng
        }
        return result.toString()
    }

    fun decode(encoded: String): List<LatLng> {
        val path = mutableListOf<LatLng>()
        var index = 0
        var lat = 0L
        var lng = 0L
        while (index < encoded.length) {
            val (dLat, afterLat) = decodeValue(encoded, index)
            val (dLng, afterLng) = decodeValue(encoded, afterLat)
            index = afterLng
            lat += dLat
            lng += dLng
            path.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return path
    }

    private fun encodeValue(value: Long, out: StringBuilder) {
        // Moves the sign into bit 0: shift left once and invert negatives, so -179982 becomes
        // 359963.
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        // Emits 5-bit groups, low ones first. Every group except the last carries the 0x20
        // continuation flag, and each is offset by 63 to give a printable character.
        while (v >= 0x20) {
            out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }

    private fun decodeValue(encoded: String, start: Int): Pair<Long, Int> {
        var index = start
        var result = 0L
        var shift = 0
        var b: Int
        do {
            b = encoded[index++].code - 63
            result = result or ((b and 0x1f).toLong() shl shift)
            shift += 5
        } while (b >= 0x20 && index < encoded.length)
        // A set low bit marks a negative value; shifting back and inverting restores it.
        val value = if (result and 1L != 0L) (result shr 1).inv() else result shr 1
        return value to index
    }
}
