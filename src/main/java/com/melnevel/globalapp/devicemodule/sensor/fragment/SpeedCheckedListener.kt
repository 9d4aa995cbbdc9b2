/*
 * Handles the speed configuration switch. It flips the stored checked state with toggle() and then
 * pushes the sensor settings.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.equipment.toggle

internal class SpeedCheckedListener(
    private val isCheckedState: MutableState<Int>,
    private val fragment: SensorDetailFragment,
) : (Boolean) -> Unit {

    /**
     * The switch's new value is ignored, and the next state comes from the current stored state.
     */
    override fun invoke(newValue: Boolean) {
        SpeedConfigurationViewHelper.setChecked(
            isCheckedState,
            SpeedConfigurationViewHelper.isChecked(isCheckedState).toggle()
        )
        SpeedConfigurationViewHelper.setSensor(fragment, isCheckedState)
    }
}
