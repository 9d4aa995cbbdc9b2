/*
 * Handles a failed scan for the nearby-device check by running the same teardown as a successful
 * match: cancel the job, stop scanning and post false to isRequesting. It records a "scan error"
 * step, reports the whole accumulated connect log, and then calls onFindDeviceSuccess(false, 2).
 * The code 2 sets this apart from the (true, 0) that the match callback passes.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import kotlinx.coroutines.Job

/**
 * 扫描出错时的处理
 */
class CheckCurrentDeviceScanErrorAction(
    private val job: Job,
    private val activity: DeviceDetailsActivity,
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit
) : (() -> Unit) {
    override fun invoke() {
        job.cancel()
        BleScanUtils.getInstance().stopScanBle()
        activity.viewModel.isRequesting.postValue(false)

        ConnectDataCollection.addLog(
            indexedBleManagerHandler,
            ConnectStepName.CheckDeviceIsAround,
            "扫描错误"
        )
        ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)

        LogUtils.d("检查当前设备是否在附近: 扫描出错了")
        onFindDeviceSuccess(false, 2)
    }
}
