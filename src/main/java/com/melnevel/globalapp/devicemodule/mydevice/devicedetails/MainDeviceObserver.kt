/*
 * Logs each device-info update and stores whether that device is the main device in a Compose
 * state; it serves as a LiveData observer.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

internal class MainDeviceObserver(
    private val isMainDeviceState: MutableState<Boolean>
) {
    operator fun invoke(nowDevInfo: ScannedDevice?) {
        LogUtils.d("devInfo  主设备->${nowDevInfo?.isMainDevice}  ")
        // A null device yields false.
        isMainDeviceState.value = nowDevInfo?.isMainDevice ?: false
    }
}
