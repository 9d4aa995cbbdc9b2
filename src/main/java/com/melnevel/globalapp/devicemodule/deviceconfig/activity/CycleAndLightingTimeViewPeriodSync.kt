/*
 * Sets the period slider from the config's cycle, the value the release callback rounds and
 * submits.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight

/** 灯光编辑：周期滑块与配置同步。 */
internal suspend fun cycleAndLightingTimeViewPeriodSync(
    customModeConfig: PeripheralLight.custome_mode_config,
    periodProgress: MutableState<Float>
) {
    // A cycle of 30 shows as 30.0f.
    periodProgress.value = customModeConfig.cycle.toFloat()
}
