/*
 * Both checks talk to the device over the handler's BLE manager and suspend until the device
 * answers. The storage check has three outcomes, so the caller can tell "unknown" from "not
 * enough". The WiFi check folds every failure into false.
 */
package com.melnevel.globalapp.devicemodule.service.helper

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Wifi
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * 发送固件文件到设备前的检查
 */
class SendFirmwareFileHelper {

    /**
     * 设备剩余空间是否放得下固件文件；读不到时返回 null
     */
    suspend fun checkDeviceHasEnoughStorageSpace(devBleHandler: DeviceBleManagerHandler?, fileSize: Long): Boolean? {
        // A null handler, manager or reply and a thrown read error all end the same way, with null
        // returned.
        val memory = runCatching {
            devBleHandler?.manager?.readMemoryInformation()?.await()?.memoryMsg
        }.getOrNull() ?: return null
        LogUtils.d("设备存储空间 free = ${memory.freeSize}, total = ${memory.totalSize}, fileSize = $fileSize")
        // Equal sizes count as enough space.
        return memory.freeSize.toLong() >= fileSize
    }

    /**
     * 设备是否正在通过WiFi同步固件
     */
    suspend fun checkDeviceIsWifiSyncingFirmware(devBleHandler: DeviceBleManagerHandler?): Boolean {
        // A null handler or a device without the WiFi module is answered false without any read.
        if (devBleHandler?.deviceInfo?.isCompatible(DeviceInformation.FunctionType.WIFI_MODULE) != true) {
            return false
        }
        val isWifiSyncing = runCatching {
            // True as soon as any reported transfer is a firmware sync; an empty list gives false.
            devBleHandler.manager?.newWiFiDelegate?.readDeviceWiFiTransmissionEventStatus()?.await()?.any {
                it.syncType == Wifi.WIFI_SYNC_TYPE.enum_WIFI_SYNC_TYPE_FIRMWARE
            }
        }.getOrElse { return false }
        return isWifiSyncing == true
    }
}
