/*
 * When invoked, sends the stored BLE app and boot version numbers to the handler's server version
 * report.
 */
package com.melnevel.globalapp.devicemodule.service

internal class FirmwareBootVersionReporter(private val handler: DeviceBleManagerHandler, private val bleAppVer: Int, private val bleBootVer: Int) {
    operator fun invoke() {
        handler.deviceVersionInfoIsSentToServer(
            bleAppVer = bleAppVer,
            bleBootVer = bleBootVer
        )
    }
}
