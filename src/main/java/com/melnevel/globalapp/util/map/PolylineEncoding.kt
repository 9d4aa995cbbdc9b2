package com.melnevel.globalapp.util.map

import kotlin.math.roundToLong

/**
 * 折线编码（Encoded Polyline Algorithm，精度 1e5）：轨迹点与字符串互转
 */
object PolylineEncoding {

    fun encode(path: List<LatLng>): String {
        val result = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (point in path) {
            val lat = (point.lat * 1e5).roundToLong()
            val lng = (point.lng * 1e5).roundToLong()
            encodeValue(lat - lastLat, result)
            encodeValue(lng - lastLng, result)
            lastLat = lat
            lastLng = lng
        }
        return result.toString()
    }

    fun decode(encodedPath: String): List<LatLng> {
        val path = mutableListOf<LatLng>()
        var index = 0
        var lat = 0L
        var lng = 0L
        while (index < encodedPath.length) {
            val (dLat, next) = decodeValue(encodedPath, index)
            val (dLng, end) = decodeValue(encodedPath, next)
            lat += dLat
            lng += dLng
            index = end
            path.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return path
    }

    private fun encodeValue(value: Long, result: StringBuilder) {
        // 左移一位，负数取反，再按 5 位一组从低到高输出
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            result.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        result.append((v.toInt() + 63).toChar())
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
        } while (b >= 0x20)
        val value = if (result and 1L != 0L) (result shr 1).inv() else result shr 1
        return value to index
    }
}
