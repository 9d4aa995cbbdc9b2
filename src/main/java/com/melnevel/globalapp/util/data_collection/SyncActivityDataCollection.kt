/*
 * Collects the steps of an activity sync and uploads only the final outcome. addLog appends one
 * step record, with the device name, to the handler's syncActivityLog. reportData,
 * BaseDataCollection's hook, takes such a list. It writes every record to the local log, uploads a
 * summary of the last record and then empties the list it was given.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * | 场景名称         | 业务场景                                  |
 * | ---------------- | ----------------------------------------- |
 * | 同步活动上报     | 读取fit、上传OSS、提交活动的结果与修复码  |
 */
object SyncActivityDataCollection : BaseDataCollection<SyncActivityStepBean>() {

    private const val TYPE_SYNC_ACTIVITY = "同步活动上报"

    fun addLog(
        managerHandler: DeviceBleManagerHandler,
        stepName: SynActivityStepName,
        currStepStatus: String,
        fixCode: Int? = null
    ) {
        managerHandler.syncActivityLog.add(
            SyncActivityStepBean(managerHandler.deviceInfo?.deviceName, stepName.stepName, currStepStatus, fixCode)
        )
    }

    /** 只上传最后一步，前面的步骤写日志 */
    override fun reportData(beanList: CopyOnWriteArrayList<SyncActivityStepBean>) {
        beanList.forEach { LogUtils.d("reportSyncActivityData: $it") }
        if (beanList.isEmpty()) return
        val last = beanList.last()
        // Name, status and optional fix code are joined by commas. For example, step 上传fit到OSS
        // with status failed and fixCode 3 gives "上传fit到OSS,failed,3"; without a fix code the last
        // part is left off.
        val reportInfo = last.currStepName + "," + last.currStepStatus + (last.fixCode?.let { ",$it" } ?: "")
        // A last step that mentions the coroutine cancellation message is not uploaded, but the
        // list is still cleared below.
        if (!reportInfo.contains("Job was cancelled")) {
            uploadLogToServer(TYPE_SYNC_ACTIVITY, last.deviceName, reportInfo)
        }
        // Emptying the passed list means the next sync's steps start from an empty log.
        beanList.clear()
    }
}
