/*
 * Reads the connected device's battery percentage over BLE and publishes it as a StateFlow.
 * refreshBatteryLevel calls getBatteryLevel, which picks one read path by device model, capability
 * and type, and it writes the flow only when a number comes back. updateBatteryLevel sets the
 * value directly, bypassing any read.
 */
package com.melnevel.globalapp.devicemodule.service.usecase

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GetBatteryLevelUseCase(
    private val devBleManagerHandler: DeviceBleManagerHandler
) {

    /**
     * Starts at 0, so collectors see 0 until a refresh or update supplies a real level.
     */
    private val _batteryLevel = MutableStateFlow(0)

    val batteryLevel = _batteryLevel.asStateFlow()

    private suspend fun getBatteryLevel(): Int? {
        var batterInt: Int? = null

        val deviceInfo = devBleManagerHandler.getDeviceInfo()
        if (deviceInfo != null) {
            // Branches are checked in order and only one runs: listed models or the battery-read
            // capability first, then watches, then accessories; any other device yields null.
            if ((DeviceConstant.isIGS630S(deviceInfo.deviceName) || DeviceConstant.isIGSBG1(deviceInfo.deviceName))
                || deviceInfo.isCompatible(DeviceInformation.FunctionType.READ_DEVICE_BATTERY_FUNCTION)
            ) {
                // Failures are printed and swallowed, leaving batterInt null.
                runCatching {
                    devBleManagerHandler.getManager()?.run {
                        readBatteryInformation()?.retry(0)?.await()
                    }?.apply { batterInt = powerPercent.toInt() }
                }.onFailure {
                    it.printStackTrace()
                }
            } else if (devBleManagerHandler.isWatchDevice()) {
                // A missing device info or battery info counts as a failure
                runCatching {
                    // The thrown exceptions stay inside the discarded runCatching result, so a
                    // failed watch read just returns null.
                    devBleManagerHandler.watchManagerHelper.getDeviceInformation()?.apply {
                        var battInfo = battInfo_
                        if (battInfo != null) {
                            batterInt = battInfo.battLevel_
                        } else {
                            throw Exception("battLevel_ is null")
                        }
                    } ?: throw Exception("battLevel_ is null")
                }
            } else if (deviceInfo.isAccessory) {
                runCatching {
                    devBleManagerHandler.getManager()?.run {
                        // Only the first byte of the returned value becomes the level; an empty
                        // value throws inside runCatching and gives null.
                        readBatteryServiceSuspend()
                    }?.apply { batterInt = value?.first()?.toInt() }
                }.onFailure {
                    it.printStackTrace()
                }
            }
            LogUtils.d("获取设备电量 -> ${deviceInfo.deviceName}  batterInt = $batterInt")
        }
        return batterInt
    }

    suspend fun refreshBatteryLevel() {
        val batteryLevel: Int? = getBatteryLevel()
        // A null read keeps the previous level instead of resetting it to 0.
        batteryLevel?.let { _batteryLevel.value = it }
    }

    fun updateBatteryLevel(batteryLevel: Int) {
        // No range check is applied, so callers must pass a valid percentage.
        _batteryLevel.value = batteryLevel
    }

}
