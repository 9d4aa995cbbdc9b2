/*
 * Turns each firmware-update status byte from a flow into UI feedback and an analytics record on
 * UpdateFirmwareActivity. On success it marks completion, shows a waiting state for three seconds,
 * then shows the success dialog. Low power and every other value show an error dialog with its own
 * message. Each branch logs the firmware code, or 0 when there is no BLE handler.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FirmwareUpdateStatusCollector(private val activity: UpdateFirmwareActivity) :
    FlowCollector<Byte> {
    override suspend fun emit(value: Byte) {
        LogUtils.d("collect : status= $value")
        // 0 = success, 3 = device low power, anything else = failure
        if (value == UpdateFirmwareViewModel.STATUS_SUCCESS) {
            FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                "firmware update suc"
            )
            activity.completionStatus(1)
            // 请求状态 => 等待状态
            activity.lifecycleScope.launch {
                activity.viewModel.isRequesting.postValue(true)
                delay(3000)
                activity.viewModel.isRequesting.postValue(false)
                activity.showUpdateSuccessDialog()
            }
        } else if (value == UpdateFirmwareViewModel.STATUS_LOW_POWER) {
            activity.showUpdateErrorDialog(R.string.device_low_power)
            FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                "device low power"
            )
        } else {
            // Any status other than success or low power lands here.
            activity.showUpdateErrorDialog(R.string.upgrade_failure)
            FirebaseAnalyticsUtils.collectUpdateFirmwareInfo(
                activity.viewModel.mBleManagerHandler?.firmwareCode ?: 0,
                "send firmware file to device fail"
            )
        }
    }
}
