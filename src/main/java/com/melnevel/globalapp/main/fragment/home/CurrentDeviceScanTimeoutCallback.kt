/*
 * Reports a failed nearby-device check by cancelling the job, calling stopScanBle, posting false
 * to isRequesting and invoking onFindDeviceSuccess with (false, 2).
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.BleScanUtils
import kotlinx.coroutines.Job

class CurrentDeviceScanTimeoutCallback(
    private val job: Job,
    private val fragment: HomeNewFragment,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        job.cancel()
        BleScanUtils.getInstance().stopScanBle()
        fragment.viewModel.isRequesting.postValue(false)
        LogUtils.d("检查当前设备是否在附近: 扫描出错了")
        onFindDeviceSuccess.invoke(false, 2)
    }
}
