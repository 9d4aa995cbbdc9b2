/*
 * Starts a watch reconnect for the handler's device. The result is handed to
 * DeviceFragmentReconnectFailDialog, which reacts only to failure.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper

/**
 * 重连设备
 */
internal suspend fun reconnectDeviceWatch(
    handler: DeviceBleManagerHandler,
    fragment: DeviceFragment
) {
    // A missing device info or address is passed on as an empty string.
    WatchConnectHelper.getInstance().reconnect(
        handler,
        handler.deviceInfo?.address ?: "",
        DeviceFragmentReconnectFailDialog(
            handler,
            fragment
        )
    )
}
