package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.globalapp.common.LogUtils
import kotlin.math.roundToInt

/** 灯光编辑：环灯滑块松手后提交亮度。 */
internal fun centerLightRingLightsIndependentlyAdjustableViewRingFinished(
    customModeConfig: PeripheralLight.custome_mode_config,
    activity: LightCustomModeEditActivity,
    lightRingProgress: MutableState<Float>
): () -> Unit = {
    LogUtils.d(
        "环灯 onValueChangeFinished-> " +
            lightRingProgress.value +
            "       " + customModeConfig.ratio
    )
    activity.viewModel.setRingLightBrightness(
        lightRingProgress.value.roundToInt()
    )
}
