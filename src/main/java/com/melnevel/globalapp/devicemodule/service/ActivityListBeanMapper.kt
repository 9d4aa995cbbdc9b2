/*
 * Maps each device history record to an ActivityListBean. It looks up the uploaded SportActivity
 * whose fileId equals the record's localTime and derives the file status from that activity's
 * upload and delete flags. It then scales the record's size by 1000 for generation-1 devices and
 * by 1024 for all others.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity
import com.melnevel.core.database.entities.SportActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.util.UtilsBigDecimal

/**
 * 匹配设备记录与已上传记录。
 *
 * gen1 码表按 1000 换算文件大小；其他代际按 1024 换算。
 */
internal class ActivityListBeanMapper(
    private val uploadedFileList: List<SportActivity>,
    private val handler: DeviceBleManagerHandler
) : (HistoryActivity) -> ActivityListBean {
    override fun invoke(it: HistoryActivity): ActivityListBean {
        var fileUploadStatus: ActivityFileStatus = ActivityFileStatus.NotStart
        // Only the first match counts, and with no match the status stays NotStart.
        val sportActivity = uploadedFileList.firstOrNull { f -> f.fileId == it.localTime }
        if (sportActivity == null) {
            LogUtils.d("在后台返回的数据中，未找到对应的fit文件，理论上不应该发生")
        }
        if (sportActivity?.uploadStatus?.toInt() == 1) {
            // 云端已上传
            fileUploadStatus = ActivityFileStatus.Uploaded
            // UserDelete overrides Uploaded, and only a record already marked uploaded can reach
            // it.
            if (sportActivity.deleteStatus.toInt() == 1) {
                // 用户指定删除它
                fileUploadStatus = ActivityFileStatus.UserDelete
            }
        }
        // A null manager or device type counts as not generation 1, so 1024 applies. For example,
        // size 2.5 gives 2500 on gen1 and 2560 otherwise.
        val isGen1 = handler.manager?.iGPDeviceType?.generation == 1
        return ActivityListBean(
            it, null, size = if (isGen1) {
                // gen1码表，单位是MB
                UtilsBigDecimal.mul(it.size, 1000.toDouble()).toInt()
            } else UtilsBigDecimal.mul(it.size, 1024.toDouble()).toInt(), fileStatus = fileUploadStatus
        )
    }
}
