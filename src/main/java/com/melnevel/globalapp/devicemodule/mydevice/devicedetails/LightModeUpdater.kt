/*
 * Reads the device's current light mode and remaining light time through the view model, each only
 * when its support flag is set, and writes display strings into two states. The mode is read
 * before the time, and a false flag leaves that state untouched.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class LightModeUpdater(
    private val supportDeviceCurrentMode: Boolean,
    private val activity: DeviceDetailsActivity,
    private val handler: DeviceBleManagerHandler,
    private val supportDeviceAvailableTime: Boolean,
    private val modeStringState: MutableState<String?>,
    private val remainTimeStringState: MutableState<String?>
) {
    suspend fun run() {
        if (supportDeviceCurrentMode) {
            val lightModeRaw: String = activity.viewModel.readCurrentLightMode(
                handler,
                activity
            )
            // A blank reading such as "  " shows "--" instead.
            modeStringState.value =
                if (lightModeRaw.isNotBlank()) {
                    lightModeRaw
                } else {
                    "--"
                }
        }
        if (supportDeviceAvailableTime) {
            val leftSecond: Long? = activity.viewModel.readLightRemainingTime(
                handler
            )
            // lightTimeCover gets the seconds value even when it is null, since there is no null
            // check here.
            remainTimeStringState.value =
                activity.viewModel.lightTimeCover(
                    leftSecond
                )
        }
    }
}
