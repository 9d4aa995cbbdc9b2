package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

/** 灯光编辑：环灯滑块拖动中更新进度。 */
internal fun centerLightRingLightsIndependentlyAdjustableViewRingSlider(
    lightRingProgress: MutableState<Float>
): (Float) -> Unit = { value ->
    lightRingProgress.value = value
}
