package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

/** 灯光编辑：周期滑块拖动中实时更新进度。 */
internal fun cycleAndLightingTimeViewPeriodSlider(
    periodProgress: MutableState<Float>
): (Float) -> Unit = { value ->
    periodProgress.value = value
}
