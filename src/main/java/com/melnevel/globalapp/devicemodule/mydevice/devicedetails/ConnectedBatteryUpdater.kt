/*
 * Calls updateBattery with the handler only if the connection flag captured at construction was
 * true; otherwise run() does nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ConnectedBatteryUpdater(
    private val isConnected: Boolean,
    private val handler: DeviceBleManagerHandler
) {
    suspend fun run() {
        if (isConnected) {
            updateBattery(
                handler
            )
        }
    }
}
