/*
 * A no-argument callback that tells the BLE handler the device is ready for a verification code,
 * passing null.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class PairingBoxReadyCallback(private val dbmHandler: DeviceBleManagerHandler) : () -> Unit {
    override fun invoke() {
        dbmHandler.afterDeviceReadyForVerificationCode(null)
    }
}
