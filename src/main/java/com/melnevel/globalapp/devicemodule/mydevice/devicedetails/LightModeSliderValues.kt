/*
 * Reads and writes Compose state holders through small accessor functions, and converts a list of
 * light-mode on/off flags into a slider position. The two mapping functions find the first mode
 * flagged on and turn its index into a fixed fraction, for a two-step or a three-step slider. The
 * preview stacks three slider composables in one column.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.blelib.bean.PeripheralLightApp

private fun isLightModeOn(state: State<Boolean>): Boolean {
    return state.value
}

private fun connectStatusValue(state: State<ConnectStatus>): ConnectStatus {
    return state.value
}

private fun bleLightModeValue(state: State<PeripheralLightApp.BLE_LIGHT_MODE>): PeripheralLightApp.BLE_LIGHT_MODE {
    return state.value
}

private fun isSliderEnabled(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * 把当前总光模式换算成滑块位置（0.2 / 1.0）
 */
fun sliderValueFromModes(modeList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>): Float {
    // indexOfFirst gives -1 for an empty list or when no pair is on, which falls to the else
    // branch; for example, [(false, a), (true, b)] gives index 1, so the slider sits at 1.0.
    val onIndex = modeList.indexOfFirst { it.first }
    return when (onIndex) {
        0 -> 0.2f
        1 -> 1.0f
        else -> 0.2f
    }
}

/**
 * 把当前总光模式换算成三档滑块位置（0.2 / 0.6 / 1.0）
 */
fun sliderValueFromModesAlt(modeList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>): Float {
    // Only the first mode that is on counts; an index of 2 gives 1.0, while -1 or any index above
    // 2 drops back to 0.2, like index 0.
    val onIndex = modeList.indexOfFirst { it.first }
    return when (onIndex) {
        0 -> 0.2f
        1 -> 0.6f
        2 -> 1.0f
        else -> 0.2f
    }
}

private fun sliderValue(state: MutableState<Float>): Float {
    return state.value
}

/**
 * Assigning value on a MutableState makes every composable that reads this state recompose with
 * the new position.
 */
fun setSliderValue(state: MutableState<Float>, value: Float) {
    state.value = value
}

private fun sliderValueSecond(state: MutableState<Float>): Float {
    return state.value
}

fun setSliderValueSecond(state: MutableState<Float>, value: Float) {
    state.value = value
}

private fun lightModeItems(state: State<List<LightModeCardItem>>): List<LightModeCardItem> {
    return state.value
}

fun selectedLightModeItem(state: State<LightModeCardItem>): LightModeCardItem {
    return state.value
}

private fun peripheralLightModeValue(state: State<PeripheralLight.PERIPHERAL_LIGHT_MODE>): PeripheralLight.PERIPHERAL_LIGHT_MODE {
    return state.value
}

// 预览
@Preview
@Composable
internal fun DeviceDetailsLightModeCardPreview() {
    Column(
        modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start
    ) {
        // The three sliders are called with no arguments, so the preview shows them with their own
        // default settings.
        LightModeSlider()
        TwoStepSlider()
        ThreeStepSlider()
    }
}
