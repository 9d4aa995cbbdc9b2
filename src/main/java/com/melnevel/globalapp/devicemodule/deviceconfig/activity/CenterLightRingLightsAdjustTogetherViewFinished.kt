package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.globalapp.common.LogUtils
import kotlin.math.roundToInt

/** 灯光自定义模式：中心灯与环灯同调滑块松手提交。 */
internal fun centerLightRingLightsAdjustTogetherViewFinished(
    customModeConfig: PeripheralLight.custome_mode_config,
    activity: LightCustomModeEditActivity,
    centerLightProgress: MutableState<Float>
): () -> Unit = {
    LogUtils.d(
        "灯 onValueChangeFinished-> " +
            centerLightProgress.value +
            "       " + customModeConfig.cycle
    )
    activity.viewModel.setCenterLightBrightness(
        centerLightProgress.value.roundToInt()
    )
    activity.viewModel.setRingLightBrightness(
        centerLightProgress.value.roundToInt()
    )
}
