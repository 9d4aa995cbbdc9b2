/*
 * Pushes the app's unit choices to the connected watch: it reads the watch's current user
 * information, overwrites only the unit preferences on that object, and sends the whole object
 * back. The result is true only when the write call reports true. A failed read, no connected
 * watch, a false or null write result, or a thrown write error all end in false.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.watch.bean.WatchUnit

/**
 * 设置手表单位信息
 */
suspend fun writeUnitConfig(unitConfig: WatchUnit): Boolean {

    // 单位取值为 0 时写入 1，否则（包括为空）写入 2
    val protocol_user_info_operate = try {
        // This takes the first manager that is a watch and whose connect status is exactly true,
        // so a null status counts as not connected. The same lookup is repeated before writing.
        MelnevelApp.igpDeviceService?.allBleManagerHandler?.firstOrNull {
            it.isWatchDevice && it.isConnectStatus == true
        }?.watchManagerHelper?.let {
            it.getUserInformation()
        }
    } catch (e: Throwable) {
        LogUtils.d(" === 读取手表单位设置状态出错 === ${e.message}")
        // A read error returns false before any preference is changed.
        return false
    }
    protocol_user_info_operate?.also {
        if (unitConfig.watchUnitTemperature == 0) {
            it.preferences.airTempUnit = 1
        } else {
            it.preferences.airTempUnit = 2
        }
        if (unitConfig.watchUnitWeight == 0) {
            it.preferences.weightUnit = 1
        } else {
            it.preferences.weightUnit = 2
        }
        // This one watch value sets both distUnit and walkingRunningUnit.
        if (unitConfig.watchWalkingRunningUnitLength == 0) {
            it.preferences.distUnit = 1
            //步行跑步单位
            it.preferences.walkingRunningUnit = 1
        } else {
            it.preferences.distUnit = 2
            //步行跑步单位
            it.preferences.walkingRunningUnit = 2
        }
        if (unitConfig.watchCyclingLength == 0) {
            it.preferences.cyclingUnit = 1
        } else {
            it.preferences.cyclingUnit = 2
        }
        if (unitConfig.watchUnitSwimLength == 0) {
            it.preferences.swimPoolUnit = 1
        } else {
            it.preferences.swimPoolUnit = 2
        }
        if (unitConfig.watchUnitAltitude == 0) {
            it.preferences.altitudeUnit = 1
        } else {
            it.preferences.altitudeUnit = 2
        }

        val bleManager = MelnevelApp.igpDeviceService?.allBleManagerHandler?.firstOrNull {
            it.isWatchDevice && it.isConnectStatus == true
        }
        try {

            LogUtils.d(" 设置手表单位设置状态 manager ======  ${bleManager?.watchManagerHelper}")
            // The object that was read and modified is sent back, so any field not set here goes
            // out as it was read.
            val result = bleManager?.watchManagerHelper?.setUserInformation(it)

            // A null result, when no connected watch is found at write time, is treated like
            // false.
            if (result == true) {
                LogUtils.d(" === 设置手表单位设置状态成功 ===")
                return true
            } else {
                LogUtils.d(" === 设置手表单位设置状态出错 ===")
            }
        } catch (e: Throwable) {
            LogUtils.d(" === 设置手表单位设置状态出错 === ${e.message}")
        }
    }
    return false
}
