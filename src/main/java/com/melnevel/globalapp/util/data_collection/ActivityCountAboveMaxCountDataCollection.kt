/*
 * Sends one trace log when a device's activity storage is full, through
 * BaseDataCollection.uploadLogToServer.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 * | 场景名称               | 业务场景                        |
 * | ---------------------- | ------------------------------- |
 * | 设备活动文件已满上报   | 设备活动数达到最大可存储个数    |
 */
object ActivityCountAboveMaxCountDataCollection : BaseDataCollection<Unit>() {

    private const val TYPE_ACTIVITY_COUNT_ABOVE_MAX = "设备活动文件已满上报"

    fun reportData(deviceInfo: ScannedDevice?, maxCount: Int) {
        // Without a device nothing is sent.
        deviceInfo ?: return
        // The device name goes in as memberId, and the message carries the maximum count.
        uploadLogToServer(TYPE_ACTIVITY_COUNT_ABOVE_MAX, deviceInfo.deviceName, "最大个数 = $maxCount")
    }
}
