/*
 * Disconnects the device through the handler, then dismisses the pairing dialog and closes the
 * scan activity in its completion callback.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.dialog.PairingBoxDialog

internal suspend fun disconnectPairingBox(
    deviceBleManagerHandler: DeviceBleManagerHandler,
    dialog: PairingBoxDialog,
    activity: DeviceScanActivity,
) {
    deviceBleManagerHandler.disconnectDevice(false) {
        dialog.dismiss()
        activity.finish()
    }
}
