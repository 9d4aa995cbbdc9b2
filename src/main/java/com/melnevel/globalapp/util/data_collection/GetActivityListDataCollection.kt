/*
 * Records the steps of fetching the activity list from a BLE device and reports only the final
 * step. addLog appends a step record to the handler's getActivityListLog list. reportData later
 * logs every entry, uploads the last entry's step name and status, and then clears the list. So
 * for one run, every addLog call must come before reportData.
 */
package com.melnevel.globalapp.util.data_collection

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import java.util.concurrent.CopyOnWriteArrayList

object GetActivityListDataCollection : BaseDataCollection<SyncActivityStepBean>() {

    private const val TYPE_GET_ACTIVITY_LIST = "获取活动列表上报"

    fun addLog(
        managerHandler: DeviceBleManagerHandler,
        stepName: GetActivityListStepName,
        currStepStatus: String
    ) {
        val deviceName = managerHandler.deviceInfo?.deviceName
        val activityListStepList: CopyOnWriteArrayList<SyncActivityStepBean> =
            managerHandler.getActivityListLog
        val sportDetailStepBean = SyncActivityStepBean(
            deviceName,
            stepName.stepName,
            currStepStatus
        )
        activityListStepList.add(sportDetailStepBean)
    }

    /**
     * 获取活动-数据上报到服务器
     */
    override fun reportData(beanList: CopyOnWriteArrayList<SyncActivityStepBean>) {
        for (syncActivityStepBean in beanList) {
            LogUtils.d("reportGetActivityListData: $syncActivityStepBean")
        }

        // An empty list returns early, so nothing is uploaded or cleared.
        if (beanList.isEmpty()) return
        val activityStepBean = beanList.last()
        val reportInfo =
            activityStepBean.currStepName + "," + activityStepBean.currStepStatus
        // A run ended by coroutine cancellation is not uploaded, but the list is still cleared
        // below.
        if (!reportInfo.contains("Job was cancelled")) {
            uploadLogToServer(
                TYPE_GET_ACTIVITY_LIST,
                activityStepBean.deviceName,
                reportInfo
            )
        }
        LogUtils.d("reportGetActivityListData: device = ${activityStepBean.deviceName}, reportInfo = $reportInfo")
        beanList.clear()
    }
}
