package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.globalapp.common.LogUtils
import kotlin.math.roundToInt

/** 灯光编辑：周期滑块松手后提交周期。 */
internal fun cycleAndLightingTimeViewPeriodFinished(
    customModeConfig: PeripheralLight.custome_mode_config,
    activity: LightCustomModeEditActivity,
    periodProgress: MutableState<Float>
): () -> Unit = {
    LogUtils.d(
        "周期 onValueChangeFinished-> " +
            periodProgress.value +
            " , " +
            periodProgress.value.roundToInt() +
            "      " + customModeConfig.cycle
    )
    activity.viewModel.setCycle(periodProgress.value.roundToInt())
}
