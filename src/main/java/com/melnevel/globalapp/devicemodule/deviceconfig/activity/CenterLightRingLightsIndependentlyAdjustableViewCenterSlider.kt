package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

/** 灯光编辑：中心灯滑块拖动中更新进度。 */
internal fun centerLightRingLightsIndependentlyAdjustableViewCenterSlider(
    centerLightProgress: MutableState<Float>
): (Float) -> Unit = { value ->
    centerLightProgress.value = value
}
