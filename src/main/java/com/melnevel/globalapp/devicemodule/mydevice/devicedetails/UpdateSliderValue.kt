package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLightApp

/**
 * Updates slider value state based on current light model list.
 */
internal class UpdateSliderValue(
    private val light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>,
    private val sliderValueState: MutableState<Float>,
    // Local calculation of the card composable that derives the slider value from the list
    private val calculateValue: (List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>) -> Float
) : () -> Unit {
    override fun invoke() {
        // Uses the list reference given at construction; reflecting a different list needs a new
        // instance.
        sliderValueState.value = calculateValue(light2ModelList)
    }
}
