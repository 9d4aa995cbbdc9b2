/*
 * Copies the current battery level from a read-only state into the mutable one, once per run()
 * call.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class BatteryLevelSync(
    private val batteryLevelState: State<Int>,
    private val batterIntState: MutableState<Int>
) {
    fun run() {
        batterIntState.value = batteryLevelState.value
    }
}
