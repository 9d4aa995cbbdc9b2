/*
 * Turns the optional ride-mode message into a localized mode name and writes it to modeString,
 * using "--" when there is no message.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.modelmanagement.pageNameMap

internal class DeviceDetailsHeaderRideMode(
    private val rideModelState: Config.mode_msg?,
    private val activity: DeviceDetailsActivity,
    private val modeString: MutableState<String?>
) {
    operator fun invoke() {
        // Localize the mode name: exact match first, otherwise replace the first known page name it contains
        val mode: String = if (rideModelState == null) {
            "--"
        } else {
            pageNameMap[rideModelState.modeName]?.let {
                activity.getString(it)
            } ?: pageNameMap.keys.firstOrNull {
                rideModelState.modeName.contains(
                    it
                )
            }?.let {
                rideModelState.modeName?.replace(
                    it,
                    activity.getString(pageNameMap[it] ?: R.string.rode_ride)
                )
            } ?: rideModelState.modeName ?: "--"
        }
        modeString.value = mode
    }
}
