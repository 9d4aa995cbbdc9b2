/*
 * Converts a semicolon-separated string of two-part coordinates into a Baidu static-map URL that
 * draws them as one path; the object keeps no state.
 */
package com.melnevel.globalapp.core

import android.util.Log
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.util.DataHandleUtil

object BaiduMapStaticMapAPI {

    fun getStaticPolylineMapUrl(coordString: String, mapWidth: Int, mapHeight: Int): String {
        var coordStringConverted = coordString
        // An empty input skips conversion, which leaves the URL's paths value empty.
        if (coordStringConverted != "") {
            // Empty segments, and any segment that does not split into exactly two parts, are
            // dropped, so "1,2;;3" keeps only "1,2".
            val coordPoints = coordStringConverted.split(";")
                .filter { it.isNotEmpty() }
                .asSequence()
                .map { it.split(",") }
                .filter { it.isNotEmpty() }
                .filter { it.size == 2 }
            coordStringConverted = DataHandleUtil.compressLatAndLonPoints(coordPoints, 200)
                .map { doubleArrayOf(it[0].toDouble(), it[1].toDouble()) }
                // converted point is written back in swapped order
                .map { GpsMath.calWGS84toBD09(it[1], it[0]) }
                .joinToString(";") { "${it[1]},${it[0]}" }
        }

        Log.e("getStaticPolylineMapUrl", "coordStringConverted = $coordStringConverted")

        // OEM and other builds differ only in the path colour set in pathStyles.
        return if (Util.isOEM()) {
            "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&width=$mapWidth&height=$mapHeight&copyright=1&pathStyles=0x3B78FF,2,1&paths=$coordStringConverted"
        } else {
            "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&width=$mapWidth&height=$mapHeight&copyright=1&pathStyles=0xff0000,2,1&paths=$coordStringConverted"
        }
    }
}
