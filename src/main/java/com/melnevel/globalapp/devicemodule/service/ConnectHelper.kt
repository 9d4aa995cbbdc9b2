/*
 * Holds BLE connections across a list of DeviceBleManagerHandler objects to about five.
 * checkConnectedDeviceCount frees a slot by disconnecting one ready or connected handler,
 * preferring an accessory over a non-main device. connectAllDevice reconnects disconnected or
 * failed handlers up to the spare count. Both read each handler's manager flags and
 * deviceConnectStatus at call time, so their counts are snapshots.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.common.LogUtils

object ConnectHelper {

    //上限为5台
    suspend fun checkConnectedDeviceCount(bleManagerHandlers: List<DeviceBleManagerHandler>) {
        //获取已连接或连接中的数量
        val currentNum =
            bleManagerHandlers.count { it.manager?.isReady == true || it.manager?.isConnected == true
                    ||it.deviceConnectStatus==ConnectStatus.DeviceConnecting }

        //已连接设备>=5时，断开一个已连接的配件或非主设备
        if (currentNum >= 5) {
            // Handlers still connecting count toward the limit above but are never chosen to
            // disconnect.
            val canDisConnectList =
                bleManagerHandlers.filter { it.manager?.isReady == true || it.manager?.isConnected == true }
            //先在配件中找要断开的设备
            val accessoryDevice =
                canDisConnectList.firstOrNull { it.deviceInfo?.isAccessory == true }
            if (accessoryDevice != null) {
                // The name is read before disconnecting, from a copy of deviceInfo, for the log in
                // the completion callback.
                val accessoryName = accessoryDevice.deviceInfo?.copy()?.deviceName
                accessoryDevice.onlyDisconnectDevice {
                    LogUtils.d(
                        "已连接设备超过5台-> " +
                                "count = " + currentNum +
                                "  断开配件 $accessoryName 成功"
                    )
                }
                // Returning here means at most one device is dropped per call.
                return
            }
            //没有配件时在非主设备中找要断开的设备
            val disConnectDevice: DeviceBleManagerHandler? =
                canDisConnectList.firstOrNull {
                    // Main devices and handlers with null deviceInfo are never picked; if none
                    // remain, nothing is disconnected and the count stays at five or more.
                    it.deviceInfo?.isMainDevice == false
                }

            val name: String? = disConnectDevice?.deviceInfo?.copy()?.deviceName
            disConnectDevice?.onlyDisconnectDevice {
                LogUtils.d(
                    "已连接设备超过5台-> " +
                            "count = " + currentNum +
                            "  断开设备 $name 成功"
                )
            }
        }
    }


    //App运行过程中最多连接5台
    suspend fun connectAllDevice(bleManagerHandlers: MutableList<DeviceBleManagerHandler>?) {
        // Only isConnected is counted here, unlike checkConnectedDeviceCount, so handlers still
        // connecting do not shrink the reconnect quota.
        if(bleManagerHandlers==null) return
        //获取已连接的数量
        val currentNum =
            bleManagerHandlers.count { it.manager?.isConnected == true }

        // With 3 connected, only the first 2 disconnected or failed handlers in list order are
        // checked. With exactly 5, take(0) checks none.
        if (currentNum <= 5) {
            bleManagerHandlers.filter { it.deviceConnectStatus == ConnectStatus.DeviceFailedToConnect || it.deviceConnectStatus == ConnectStatus.DeviceDisconnected }
                .take((5 - currentNum)).forEach { handler ->
                if ((handler.deviceConnectStatus == ConnectStatus.DeviceFailedToConnect || handler.deviceConnectStatus == ConnectStatus.DeviceDisconnected)) {
                    LogUtils.d(
                        "首页重连设备 main ," + handler.deviceInfo?.deviceName + "," + handler.manager
                    )
                    // Watch handlers still use up one of the take() slots but are not reconnected.
                    if (!handler.isWatchDevice()) {
                        handler.reconnectDeviceAfterDeviceDisconnected()
                    }
                }
            }
        }
    }

    //仅断开设备连接
    fun onlyDisconnect(bleManagerHandler: DeviceBleManagerHandler?) {
        // Enqueues the manager's disconnect request directly, with no completion callback; a null
        // handler or manager does nothing.
        bleManagerHandler?.manager?.disconnect()?.enqueue()
    }
}
