package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

import com.melnevel.blelib.bean.PeripheralLight

// Resets the slider progress to the ratio stored in the config.
internal fun syncLightingTimeProgress(
    progress: MutableState<Float>,
    config: PeripheralLight.custome_mode_config
) {
    // Any unsaved drag position is overwritten by the ratio in the config.
    progress.value = config.ratio.toFloat()
}
