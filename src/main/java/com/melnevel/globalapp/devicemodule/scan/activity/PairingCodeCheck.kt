/*
 * Acts as a callback that compares an entered code with the expected one and tells the handler to
 * finish binding only on an exact match.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class PairingCodeCheck(
    private val code: String,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
) : (String) -> Unit {
    override fun invoke(code: String) {
        if (this.code == code) {
            deviceBleManagerHandler.afterBind(null)
        }
    }
}
