/*
 * Fills the header's mode and remaining-time states based on readiness. When ready, it hands every
 * input to the activity's shared header body; otherwise it sets placeholders right away.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.launch

internal class DeviceDetailsHeaderReady(
    private val isReady: Boolean?,
    private val activity: DeviceDetailsActivity,
    private val supportDeviceCurrentMode: Boolean,
    private val supportDeviceAvailableTime: Boolean,
    private val bleManagerHandler: DeviceBleManagerHandler,
    private val modeString: MutableState<String?>,
    private val remainTimeString: MutableState<String?>
) {
    operator fun invoke() {
        // A null readiness counts as not ready, the same as false.
        if (isReady == true) {
            // The body runs in a coroutine tied to the activity lifecycle, so it is cancelled when
            // the activity is destroyed.
            activity.lifecycleScope.launch {
                DeviceDetailsActivity.deviceDetailsHeaderReadyBody(
                    supportDeviceCurrentMode, activity, bleManagerHandler, supportDeviceAvailableTime,
                    modeString, remainTimeString
                )
            }
        } else {
            // Placeholder only for the values the device supports
            modeString.value = if (supportDeviceCurrentMode) "--" else null
            // An unsupported value is set to null rather than "--".
            remainTimeString.value = if (supportDeviceAvailableTime) "--" else null
        }
    }
}
