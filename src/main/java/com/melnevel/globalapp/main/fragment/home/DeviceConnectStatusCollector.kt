/*
 * Turns each ConnectStatus emitted by the device flow into updates on the home fragment's screen.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class DeviceConnectStatusCollector(private val fragment: HomeNewFragment) :
    FlowCollector<ConnectStatus> {
    override suspend fun emit(value: ConnectStatus) {
        LogUtils.d("首页 连接状态  ${fragment.mainHandler?.deviceInfo?.deviceName} ----  $value")
        when (value) {
            // DeviceConnected still shows the connecting text. The fragment is marked connected
            // only on Bonded or DeviceReady, and the nickname is set only when deviceInfo exists.
            ConnectStatus.DeviceConnecting, ConnectStatus.DeviceConnected -> {
                fragment.binding.tvConnectStatus.text = fragment.getString(R.string.connecting)
                fragment.mainHandler?.deviceInfo?.let {
                    fragment.setDeviceNickname(it)
                }
            }
            ConnectStatus.Bonded, ConnectStatus.DeviceReady -> {
                fragment.connectedStatus(value)
            }
            ConnectStatus.DeviceDisconnected, ConnectStatus.DeviceFailedToConnect -> {
                fragment.notConnectedStatus()
            }
            else -> {
                // Other statuses leave the screen unchanged.
                LogUtils.d("其他连接状态 $value")
            }
        }
    }

}
