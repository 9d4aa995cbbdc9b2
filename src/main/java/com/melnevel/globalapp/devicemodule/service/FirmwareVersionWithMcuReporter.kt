/*
 * When invoked, passes the nullable BLE app and MCU version numbers to the handler's server
 * version report.
 */
package com.melnevel.globalapp.devicemodule.service


internal class FirmwareVersionWithMcuReporter(private val handler: DeviceBleManagerHandler, private val bleAppVer: Int?, private val mcuVer: Int?) {
    operator fun invoke() {
        handler.deviceVersionInfoIsSentToServer(bleAppVer, mcuVer)
    }
}
