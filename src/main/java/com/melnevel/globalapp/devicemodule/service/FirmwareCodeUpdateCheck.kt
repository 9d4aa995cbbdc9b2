/*
 * Runs the handler's update check against the handler's current firmware code.
 */
package com.melnevel.globalapp.devicemodule.service

internal class FirmwareCodeUpdateCheck(
    private val handler: DeviceBleManagerHandler
) {

    suspend operator fun invoke() {
        handler.checkUpdatesFor1(handler.firmwareCode)
    }

}
