/*
 * Reports two device-storage conditions through the inherited uploadLogToServer, each with its own
 * scene text, the device name and a count. Both checks use the same threshold and return without
 * reporting when no device is given.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

/**
 * | 场景名称                   | 业务场景                            |
 * | -------------------------- | ----------------------------------- |
 * | 20条活动都未同步上报       | 设备上至少20条活动，且都没有上传    |
 * | 设备文件已满上报           | 设备上活动文件数达到20              |
 */
object Collected20DataAllNotSync : BaseDataCollection<Unit>() {

    /**
     * Both checks treat this as inclusive: a count of 20 or more triggers a report.
     */
    private const val COUNT = 20

    private const val TYPE_ALL_NOT_SYNC = "20条活动都未同步上报"

    private const val TYPE_FILE_IS_FULL = "设备活动文件数已满上报"

    fun reportData(deviceInfo: ScannedDevice?, activityList: List<ActivityListBean>) {
        deviceInfo ?: return
        // Needs at least 20 entries with none in status Uploaded: 25 entries with one uploaded
        // send nothing, and 20 unuploaded entries send a report.
        if (activityList.size >= COUNT && activityList.none { it.fileStatus == ActivityFileStatus.Uploaded }) {
            uploadLogToServer(TYPE_ALL_NOT_SYNC, deviceInfo.deviceName, "活动个数 = ${activityList.size}")
        }
    }

    fun reportDataFileIsFull(deviceInfo: ScannedDevice?, fileNumber: Int) {
        deviceInfo ?: return
        if (fileNumber >= COUNT) {
            uploadLogToServer(TYPE_FILE_IS_FULL, deviceInfo.deviceName, "文件个数 = $fileNumber")
        }
    }
}
