/*
 * Reads the watch battery level, then either shows a low-power toast or hands off to the watch
 * firmware or font upgrade with the view model's update status.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.R

suspend fun UpdateFirmwareActivity.checkBatteryBeforeUpgrade() {
    val firmwareUpgradeHelper = FirmwareUpgradeHelper()
    val batteryLevel = firmwareUpgradeHelper.readWatchBatteryLevel(viewModel)
    // A reading of exactly 30 passes this check and starts the upgrade.
    if(batteryLevel < 30){  // 电量低于30%就不升级了
        val message = getString(R.string.device_is_low_power_unable_to_upgrade_firmware)
        message.toast()
    } else {
        firmwareUpgradeHelper.watchFirmwareOrFontUpgrade(viewModel.updateStatusBean, this, viewModel)
    }
}
