/*
 * Copies the config's center lightness into the center slider state, replacing any value left by
 * dragging.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight

/** 灯光编辑：中心灯滑块同步配置。 */
internal suspend fun centerLightRingLightsIndependentlyAdjustableViewCenterSync(
    customModeConfig: PeripheralLight.custome_mode_config,
    centerLightProgress: MutableState<Float>
) {
    // For example, a lightness of 75 becomes 75.0f.
    centerLightProgress.value = customModeConfig.mLightness.toFloat()
}
