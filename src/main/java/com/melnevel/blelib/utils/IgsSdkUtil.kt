package com.melnevel.blelib.utils

/** A device map id holds the area code in its high 16 bits and the map version in its low 16 bits. */
object IgsSdkUtil {
    @JvmStatic
    fun getMapAreaCode(mapId: Int): String = (mapId ushr 16).toString().padStart(2, '0')

    @JvmStatic
    fun getMapVersionCode(mapId: Int): Int = mapId and 0xffff
}
