/*
 * Callback that turns on the radar in the activity's lifecycle scope. For each successful
 * emission, it continues the MCU firmware upgrade and passes along whether a BLE upgrade follows.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TurnOnRadarAction(
    private val activity: UpdateFirmwareActivity,
    private val nextUpgradeBle: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { 
            activity.viewModel.isRequesting.postValue(true)
            activity.viewModel.turnOnRadar()
                .catch {
                    LogUtils.e("打开雷达失败")
                }.collect {
                    LogUtils.d("打开雷达成功")
                    activity.mcuFirmwareUpgrade(nextUpgradeBle)
                }
            // This line is reached after normal completion or a caught radar error, so the
            // requesting flag is reset in both cases.
            activity.viewModel.isRequesting.postValue(false)
        }
    }
}
