/*
 * Forwards the Ralmetro fast-DFU events to UpdateFirmwareActivity. The progress percent goes
 * straight to the upload display. Completion passes 2 to completionStatus and then shows the
 * success dialog. Any error sends the user to the repair tool, and the start event is only logged.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.ralmetro.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback
import com.melnevel.globalapp.common.LogUtils

/**
 * Callback for the Ralmetro fast DFU; completion and errors end the same way as in
 * FirmwareDfuProgressListener.
 */
class FirmwareDfuProgressCallback(
    private val activity: UpdateFirmwareActivity
) : DfuProgressCallback {
    override fun onDfuComplete() {
        LogUtils.d("Dfu升级固件:  onDfuComplete")
        activity.completionStatus(2)
        activity.showUpdateSuccessDialog()
    }

    override fun onDfuError(error: String?, errorType: Error?) {
        LogUtils.d("Dfu升级固件:  onDfuError $error, $errorType")
        activity.jumpToRepairTool()
    }

    override fun onDfuProgress(percent: Int) {
        LogUtils.d("Dfu升级固件:  onDfuProgress $percent")
        // The percent is passed on unscaled, unlike the Nordic listener, which maps it into the
        // upper half when both firmwares are upgraded.
        activity.uploadingStates(percent)
    }

    override fun onDfuStart() {
        LogUtils.d("Dfu升级固件:  onDfuStart")
    }
}
