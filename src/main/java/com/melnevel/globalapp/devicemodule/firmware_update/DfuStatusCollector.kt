/*
 * Collects DFU status bytes from a flow, and for each one clears the requesting flag, then either
 * starts the DFU upgrade of the BLE firmware file or shows an error dialog.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DfuStatusCollector(
    private val activity: UpdateFirmwareActivity,
    private val bleFirmwareFile: File,
    private val isUpgradeBothFirmwares: Boolean
) : FlowCollector<Byte?> {
    override suspend fun emit(status: Byte?) {
        LogUtils.d("Dfu升级 status = $status")
        // The flag is cleared before branching, so the loading state ends whichever path follows.
        activity.viewModel.isRequesting.postValue(false)
        // Only status 0 continues to dfuUpdate; null and any unlisted byte fall through to the
        // unknown-error dialog.
        when (status) {
            0.toByte() -> {
                activity.dfuUpdate(bleFirmwareFile, isUpgradeBothFirmwares)
            }
            // 手表没电升级失败
            3.toByte(), 5.toByte() -> {
                activity.showUpdateErrorDialog(R.string.device_is_low_power_unable_to_upgrade_firmware)
            }
            else -> {
                activity.showUpdateErrorDialog(R.string.unknown_error)
            }
        }
    }
}
