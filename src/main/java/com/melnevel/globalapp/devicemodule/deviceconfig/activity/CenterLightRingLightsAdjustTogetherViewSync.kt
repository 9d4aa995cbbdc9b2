/*
 * Seeds the combined slider's progress from the config, the same state its drag and release
 * callbacks write.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight

/** 灯光自定义模式：中心灯与环灯同调滑块同步。 */
internal suspend fun centerLightRingLightsAdjustTogetherViewSync(
    customModeConfig: PeripheralLight.custome_mode_config,
    centerLightProgress: MutableState<Float>
) {
    // Only center lightness is read here, although releasing this slider sets both lights.
    centerLightProgress.value = customModeConfig.mLightness.toFloat()
}
