/*
 * Copies the config's ring lightness into the ring slider state that the release callback later
 * rounds and submits.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight

/** 灯光编辑：环灯滑块同步配置。 */
internal suspend fun centerLightRingLightsIndependentlyAdjustableViewRingSync(
    customModeConfig: PeripheralLight.custome_mode_config,
    lightRingProgress: MutableState<Float>
) {
    // Reads pLightness, whereas the center slider reads mLightness.
    lightRingProgress.value = customModeConfig.pLightness.toFloat()
}
