package com.melnevel.globalapp.devicemodule.service

import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevVerInfo
import com.melnevel.blelib.bean.Firmware
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.data_collection.CommandStatusCodeDataCollection

class DeviceBleManagerHandler {

    private var manager: IGPDeviceManager? = null

    /**
     * Written from coroutine callbacks, so it is volatile for readers on other threads.
     */
    @Volatile
    var firmwareCode = 0

    @Volatile
    var deviceInfo: ScannedDevice? = null
        private set

    /**
     * 读取设备固件版本
     */
    @Throws(InvalidProtocolBufferException::class)
    private suspend fun readDeviceFirmwareVersion() {
        // Only the command and its await are guarded. A parse error thrown inside onSuccess is not
        // caught here and leaves the method, hence @Throws.
        runCatching {
            manager?.readFirmwareVersion()?.setOnCheckDataBytes {
                CommandStatusCodeDataCollection.reportData(
                    deviceInfo,
                    "readFirmwareVersion",
                    it
                )
            }?.await()
        }.onSuccess { data ->
            when (manager?.iGPDeviceType?.generation) {
                2,
                4 -> {
                    val mcuVer: Int?
                    val bleFirmwareVer: Int
                    // BLE-only devices report their code from bleFirmwareVer. All others use
                    // mcuFirmwareVer, and a null mcuVer marks the BLE-only case downstream.
                    if (deviceInfo?.deviceName in DeviceConstant.BLE_ONLY_DEVICE_LIST) {
                        //设备没有分离，只有蓝牙
                        bleFirmwareVer = Firmware.firmware_data_message.parseFrom(data?.value).bleFirmwareVer
                        firmwareCode = bleFirmwareVer
                        mcuVer = null
                    } else {
                        //设备有蓝牙和mcu
                        mcuVer = Firmware.firmware_data_message.parseFrom(data?.value).mcuFirmwareVer
                        firmwareCode = mcuVer
                        bleFirmwareVer = Firmware.firmware_data_message.parseFrom(data?.value).bleFirmwareVer
                    }
                    LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本2代4代, onSuccess firmwareCode $firmwareCode")
                    refreshIGSDeviceCache(firmwareCode, onCompletion = { DeviceFirmwareVersionCallback(this, bleFirmwareVer, mcuVer) })
                    checkUpdatesFor2And4(bleFirmwareVer, mcuVer)
                }

                3 -> {
                    val versionMsg = DevVerInfo.version_msg.parseFrom(data?.value)
                    LogUtils.d("onDeviceVersion   bleBootVer = ${versionMsg.bleBootVer} , bleAppVer = ${versionMsg.bleAppVer}")
                    val bleAppVer = versionMsg.bleAppVer
                    val bleBootVer = versionMsg.bleBootVer
                    // For generation 3 the code is bleAppVer; bleBootVer is only passed on.
                    firmwareCode = bleAppVer
                    LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本3代, onSuccess firmwareCode $firmwareCode")
                    refreshIGSDeviceCache(firmwareCode, onCompletion = { DeviceFirmwareVersion3Callback(this, bleAppVer, bleBootVer) })
                    checkUpdatesFor3(bleAppVer, bleBootVer)
                }
            }
        }.onFailure { exception ->
            val error = if (exception is CommandError) {
                val type: CommandErrorType? = exception.errorType
                "读取版本号,失败原因:" + type?.name
            } else {
                "读取版本号,失败原因:" + exception.message
            }
            LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, onFailure : ${error}")
            // If deviceInfo is null, the failure changes neither firmwareCode nor the cache.
            deviceInfo?.let { devInfo ->
                val cacheFirmwareCode = devInfo.firmwareCode
                LogUtils.d("--连接相关-- readDeviceFirmwareVersion, 读取固件版本, 读取版本号失败 拿缓存的版本号 $cacheFirmwareCode")
                // On a failed read the cached code is used but raised to at least 100, or at least
                // 200 for names containing "iGS320_"; for example, a cached 0 becomes 100, or 200
                // for an iGS320_ device.
                firmwareCode = cacheFirmwareCode.coerceAtLeast(100)
                if (deviceInfo?.deviceName?.contains("iGS320_") == true) {
                    firmwareCode = cacheFirmwareCode.coerceAtLeast(200)
                }
                refreshIGSDeviceCache(firmwareCode)
            }
        }
    }

    companion object {
        /**
         * File types with no entry give null on lookup.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> =
            mapOf(
                RoutePlan.ROUTE_PLAN_FILE_TYPE.FILE_TYPE_FIT_LOCAL to "1.",
                RoutePlan.ROUTE_PLAN_FILE_TYPE.FILE_TYPE_TCX to "2.",
                RoutePlan.ROUTE_PLAN_FILE_TYPE.FILE_TYPE_FIT_URL to "3.",
            )
    }
}
