/*
 * Suspend function that refreshes a handler's battery through DeviceFragment only when the
 * connected flag is true.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal suspend fun updateBatteryWhenConnected(
    isConnected: Boolean,
    handler: DeviceBleManagerHandler,
) {
    if (isConnected) {
        DeviceFragment.updateBattery(handler)
    }
}
