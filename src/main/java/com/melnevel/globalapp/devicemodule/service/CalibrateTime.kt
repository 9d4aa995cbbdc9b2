/*
 * Sends the phone's current time and time-zone offset, both in seconds, to the connected device as
 * a time-calibration command and logs whether it succeeded.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.TimeUtils
import com.melnevel.blelib.bean.Back
import com.melnevel.globalapp.common.LogUtils

import java.util.TimeZone

suspend fun DeviceBleManagerHandler.calibrateTime() {
    runCatching {
        val strTime = TimeUtils.getNowMills()
        // Integer division truncates, so 1,700,000,000,123 ms becomes 1,700,000,000 s.
        val intTime: Int = (strTime / 1000).toInt() // 毫秒单位转换为秒单位
        val defTimeZone = TimeZone.getDefault()
        // getOffset includes daylight saving; UTC+8 gives 28,800,000 ms, sent as 28,800.
        val offset = defTimeZone.getOffset(strTime)
        val offsetToSencond = offset / 1000 // 毫秒单位转换为秒单位

        // A null manager or delegate makes the chain yield null, which is still logged as success;
        // only a thrown error reaches onFailure.
        return@runCatching manager
            ?.otherDelegate
            ?.timeCalibration(
                Back.time_data_message.newBuilder()
                    .setTime(intTime)
                    .setTimeZone(offsetToSencond)
                    .build()
            )
            ?.retry(0)
            ?.await()
    }.onSuccess {
        LogUtils.d("时间校准-> Success")
    }.onFailure {
        LogUtils.e("时间校准-> Failure ${it.stackTraceToString()}")
    }
}
