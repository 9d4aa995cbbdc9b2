package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

/** 灯光自定义模式：中心灯与环灯同调滑块拖动。 */
internal fun centerLightRingLightsAdjustTogetherViewSlider(
    centerLightProgress: MutableState<Float>
): (Float) -> Unit = { value ->
    centerLightProgress.value = value
}
