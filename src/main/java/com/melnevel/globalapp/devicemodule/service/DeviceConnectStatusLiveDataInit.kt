/*
 * Creates the connect-status LiveData already holding DeviceDisconnected, so observers see a
 * disconnected state before any event.
 */
package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.ConnectStatus

internal object DeviceConnectStatusLiveDataInit : () -> MutableLiveData<ConnectStatus> {
    override operator fun invoke() = MutableLiveData(ConnectStatus.DeviceDisconnected)
}
