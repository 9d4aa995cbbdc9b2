/*
 * Click handler that first posts DeviceConnecting to the device handler's status LiveData, then
 * asks the fragment to reconnect that same handler.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.blelib.ConnectStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class ReconnectClick(
    private val bleManagerHandler: DeviceBleManagerHandler,
    private val fragment: DeviceFragment,
) : () -> Unit {
    override fun invoke() {
        bleManagerHandler.deviceConnectStatusLiveData.postValue(ConnectStatus.DeviceConnecting)
        fragment.onReconnectClick(bleManagerHandler)
    }
}
