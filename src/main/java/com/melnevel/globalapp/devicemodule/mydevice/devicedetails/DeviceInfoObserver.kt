/*
 * Watches the handler's device-info LiveData with the activity as lifecycle owner and copies each
 * update's main-device flag into the given state.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class DeviceInfoObserver(
    private val handler: DeviceBleManagerHandler,
    private val activity: DeviceDetailsActivity,
    private val isMainDeviceState: MutableState<Boolean>
) {
    fun run() {
        // Each run() call registers another observer.
        handler.deviceInfoLiveData.observe(
            activity,
            MainDeviceObserver(isMainDeviceState)::invoke
        )
    }
}
