/*
 * Runs when the scan fails. It clears the same state as a successful match (the job, the scan and
 * the requesting flag) but reports failure as (false, 2).
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.BleScanUtils
import kotlinx.coroutines.Job

private class CurrentDeviceScanErrorCallback(
    private val job: Job,
    private val homeFragment: HomeFragment,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        job.cancel()
        BleScanUtils.getInstance().stopScanBle()
        homeFragment.viewModel?.isRequesting?.postValue(false)
        LogUtils.d("检查当前设备是否在附近: 扫描出错了")
        onFindDeviceSuccess(false, 2)
    }
}
