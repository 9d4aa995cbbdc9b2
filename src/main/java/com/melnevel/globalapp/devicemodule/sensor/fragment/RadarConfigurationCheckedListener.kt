/*
 * Handles the radar configuration switch by flipping the stored checked state and then pushing the
 * sensor settings through the helper.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.equipment.toggle

internal class RadarConfigurationCheckedListener(
    private val isCheckedState: MutableState<Int>,
    private val fragment: SensorDetailFragment,
    private val selectedNameState: MutableState<String>,
) : (Boolean) -> Unit {

    /**
     * The new value from the switch is ignored; the next state comes from toggle() on the current
     * stored state.
     */
    override fun invoke(newValue: Boolean) {
        RadarConfigurationViewHelper.setChecked(
            isCheckedState,
            RadarConfigurationViewHelper.isChecked(isCheckedState).toggle()
        )
        // Runs after the state update so that setSensor reads the new checked value.
        RadarConfigurationViewHelper.setSensor(fragment, selectedNameState, isCheckedState)
    }
}
