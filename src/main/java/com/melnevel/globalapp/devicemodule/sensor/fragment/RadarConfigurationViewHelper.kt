/*
 * Keeps no state of its own: each function reads or writes one of the two Compose MutableState
 * holders the caller owns, and setSensor hands their current values to the fragment's radar write.
 * A write to either holder makes any composable that reads it recompose.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState

/**
 * The radar section's state (warning-strip side and sound) and the write that sends both.
 */
internal object RadarConfigurationViewHelper {
    fun selectedName(selectedNameState: MutableState<String>): String = selectedNameState.value

    fun setSelectedName(selectedNameState: MutableState<String>, name: String) {
        selectedNameState.value = name
    }

    fun isChecked(isCheckedState: MutableState<Int>): Int = isCheckedState.value

    fun setChecked(isCheckedState: MutableState<Int>, checked: Int) {
        isCheckedState.value = checked
    }

    /**
     * Reads both holders at call time, so a value set just before this call is the one sent.
     */
    fun setSensor(fragment: SensorDetailFragment, selectedNameState: MutableState<String>, isCheckedState: MutableState<Int>) {
        fragment.setSensorRadar(selectedNameState.value, isCheckedState.value)
    }
}
