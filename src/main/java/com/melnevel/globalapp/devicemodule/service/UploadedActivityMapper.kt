/*
 * Turns a device history activity into a list bean with upload status, ride id and size in bytes.
 * It matches the server record whose file name is the activity's local time, shifted back 8 ×
 * 3600, formatted as a date-time .fit name. Only a synced record changes the status from NotStart;
 * deleted and status 2 override uploaded, and status 2 wins over deletion because it is checked
 * last.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UploadedFileInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.UtilsBigDecimal

internal class UploadedActivityMapper(private val uploadedFileList: List<UploadedFileInfo>,
                             private val handler: DeviceBleManagerHandler) : (HistoryActivity) -> ActivityListBean {
    override fun invoke(historyActivity: HistoryActivity): ActivityListBean {
        var activityFileStatus: ActivityFileStatus = ActivityFileStatus.NotStart

        //按fit文件名匹配已上传记录
        val uploadedFile =
            uploadedFileList.find { it.fileName == FitUtil.convertFitTimeToString(historyActivity.localTime - 8 * 3600, "yyyy-MM-dd-HH-mm-ss") + ".fit" }
        if (uploadedFile == null) {
            LogUtils.d("在后台返回的数据中，未找到对应的fit文件，理论上不应该发生")
        }
        var rideId: Int? = null
        if (uploadedFile != null && uploadedFile.isSync) {
            activityFileStatus = ActivityFileStatus.Uploaded
            rideId = uploadedFile.rideId

            if (uploadedFile.isDelete) {
                activityFileStatus = ActivityFileStatus.UserDelete

            }
            //需要修复
            if (uploadedFile.status == 2) {
                activityFileStatus = ActivityFileStatus.FileNeedRepair
            }
        }
        var size = 0.0
        val manager = handler.manager
        //可能为空
        val igpDeviceType = manager?.iGPDeviceType
        // A null manager or a null device type falls to the 1024 branch.
        val isOriginalDevice = manager != null && igpDeviceType?.generation == 1
            if (isOriginalDevice) {
                //原生设备  1kb = 1000byte
                size = UtilsBigDecimal.mul(historyActivity.size, 1000.0)
            }else{
                //子设备 1kb = 1024byte
                size = UtilsBigDecimal.mul(historyActivity.size, 1024.0)
            }


        // toInt cuts fractional bytes; e.g. 2.5 on a generation-1 device gives 2500.
        return  ActivityListBean(historyActivity, rideId, size.toInt(), activityFileStatus)
    }


}
