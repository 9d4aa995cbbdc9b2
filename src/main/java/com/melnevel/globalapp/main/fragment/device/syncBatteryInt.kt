/*
 * Copies the current battery level state's value into the mutable integer battery state.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun syncBatteryInt(
    batteryLevelState: State<Int>,
    batterIntState: MutableState<Int>,
) {
    batterIntState.value = batteryLevelState.value
}
