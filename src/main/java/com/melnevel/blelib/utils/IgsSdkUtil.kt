package com.melnevel.blelib.utils

import com.melnevel.fitwrapper.FitDecoder
import com.melnevel.fitwrapper.RideActivityResult

/** A device map id holds the area code in its high 16 bits and the map version in its low 16 bits. */
object IgsSdkUtil {
    @JvmStatic
    fun getMapAreaCode(mapId: Int): String = (mapId ushr 16).toString().padStart(2, '0')

    @JvmStatic
    fun getMapVersionCode(mapId: Int): Int = mapId and 0xffff

    /** 解析活动fit文件的汇总数据 */
    @JvmStatic
    fun parseActivityFitFile(fitData: ByteArray): Result<RideActivityResult> = runCatching {
        FitDecoder(fitData).apply { startDecode() }.decodeResult.rideActivity
    }
}
