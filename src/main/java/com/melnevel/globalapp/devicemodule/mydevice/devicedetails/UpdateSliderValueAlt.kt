package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLightApp

/**
 * Alternative slider value update based on current light model list.
 */
internal class UpdateSliderValueAlt(
    private val light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>,
    private val sliderValueState: MutableState<Float>,
    // Local calculation of the card composable that derives the slider value from the list
    private val calculateValue: (List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>) -> Float
) : () -> Unit {
    override fun invoke() {
        // Overwrites any slider position set since; the value comes only from calculateValue
        // applied to the list given at construction.
        sliderValueState.value = calculateValue(light2ModelList)
    }
}
