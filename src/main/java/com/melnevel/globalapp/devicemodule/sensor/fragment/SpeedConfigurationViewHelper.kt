package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

/**
 * The speed section's auto wheel-size state and the write that sends it with the wheel size.
 */
internal object SpeedConfigurationViewHelper {
    fun isChecked(isCheckedState: MutableState<Int>): Int = isCheckedState.value

    fun setChecked(isCheckedState: MutableState<Int>, checked: Int) {
        isCheckedState.value = checked
    }

    fun setSensor(fragment: SensorDetailFragment, isCheckedState: MutableState<Int>) {
        fragment.setSensorWheel(isCheckedState.value)
    }
}
