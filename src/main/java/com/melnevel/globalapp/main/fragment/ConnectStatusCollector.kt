/*
 * Updates the home screen for each connection status the device handler emits. Connecting and
 * connected states show the connecting label. Disconnect or failure switches to the not-connected
 * view, and bonded or ready states go to connectedStatus.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectStatusCollector(private val homeFragment: HomeFragment) :
    FlowCollector<ConnectStatus> {
    override suspend fun emit(value: ConnectStatus) {
        LogUtils.d("首页 连接状态  " + homeFragment.mainHandler?.deviceInfo?.deviceName + " ----  " + value)
        // Any status not listed below leaves the UI unchanged.
        when (value) {
            // DeviceConnected still shows the connecting text, because only Bonded or DeviceReady
            // are treated as fully connected.
            ConnectStatus.DeviceConnecting, ConnectStatus.DeviceConnected -> {
                homeFragment.binding.tvConnectStatus.text =
                    homeFragment.getString(R.string.connecting)
            }

            ConnectStatus.DeviceDisconnected, ConnectStatus.DeviceFailedToConnect -> {
                homeFragment.notConnectedStatus()
            }

            ConnectStatus.Bonded, ConnectStatus.DeviceReady -> {
                homeFragment.connectedStatus(value)
            }
            else -> {
            }
        }
    }
}
