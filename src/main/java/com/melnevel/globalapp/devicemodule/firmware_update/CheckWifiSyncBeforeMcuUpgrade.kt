/*
 * Blocks the MCU firmware upgrade while the device reports a Wi-Fi firmware sync, showing a short
 * toast instead; otherwise it starts the MCU upgrade.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.helper.SendFirmwareFileHelper

suspend fun UpdateFirmwareActivity.checkWifiSyncBeforeMcuUpgrade() {
    val sendFirmwareFileHelper = SendFirmwareFileHelper()
    if (sendFirmwareFileHelper.checkDeviceIsWifiSyncingFirmware(viewModel.mBleManagerHandler)) {
        ToastUtils.showShort(getString(R.string.wifi_is_syning))
    } else {
        mcuFirmwareUpgrade()
    }
}
