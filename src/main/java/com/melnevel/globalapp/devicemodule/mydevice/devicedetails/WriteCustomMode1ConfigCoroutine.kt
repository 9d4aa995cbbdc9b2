/*
 * Writes the selected item's custom mode1 config with the slider value scaled by 100 to an Int.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.State

/**
 * Coroutine helper to write custom mode1 config with slider value.
 */
internal class WriteCustomMode1ConfigCoroutine(
    private val lightModeCardHelper: LightModeCardHelper,
    private val sliderValue: Float,
    private val selectedModeItemState: State<LightModeCardItem?>
) {
    suspend fun run() {
        val item = selectedModeItemState.value!!
        // toInt truncates toward zero: 0.456 gives 45.
        lightModeCardHelper.writeCustomMode1Config(item, (sliderValue * 100).toInt())
    }
}
