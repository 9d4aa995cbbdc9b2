package com.melnevel.globalapp.util.map

/**
 * 轨迹点与编码折线字符串（精度 1e-5 的折线编码）互相转换
 */
object PolylineEncoding {

    fun encode(path: List<LatLng>): String {
        val result = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (point in path) {
            val lat = Math.round(point.lat * 1e5)
            val lng = Math.round(point.lng * 1e5)
            encodeValue(lat - lastLat, result)
            encodeValue(lng - lastLng, result)
            lastLat = lat
            lastLng = lng
        }
        return result.toString()
    }

    fun decode(encodedPath: String): List<LatLng> {
        val path = ArrayList<LatLng>()
        var index = 0
        var lat = 0L
        var lng = 0L
        while (index < encodedPath.length) {
            val dLat = decodeValue(encodedPath, index).also { index = it.second }.first
            if (index >= encodedPath.length) break
            val dLng = decodeValue(encodedPath, index).also { index = it.second }.first
            lat += dLat
            lng += dLng
            path.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return path
    }

    private fun encodeValue(value: Long, result: StringBuilder) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            result.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        result.append((v + 63).toInt().toChar())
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
        val value = if (result and 1L != 0L) (result shr 1).inv() else result shr 1
        return value to index
    }
}
