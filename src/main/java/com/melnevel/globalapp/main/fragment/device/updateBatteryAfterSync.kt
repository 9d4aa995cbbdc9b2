/*
 * Suspend function that asks DeviceFragment to refresh a handler's battery only once the sync
 * state equals Finish; any other state does nothing.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.runtime.State
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus

internal suspend fun updateBatteryAfterSync(
    syncState: State<TransmissionStatus>,
    handler: DeviceBleManagerHandler,
) {
    if (syncState.value == TransmissionStatus.Finish) {
        LogUtils.d("手表同步完成 更新手表电量")
        DeviceFragment.updateBattery(handler)
    }
}
