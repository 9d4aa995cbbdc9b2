package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.globalapp.common.LogUtils
import kotlin.math.roundToInt

/** 灯光编辑：中心灯滑块松手后提交亮度。 */
internal fun centerLightRingLightsIndependentlyAdjustableViewCenterFinished(
    customModeConfig: PeripheralLight.custome_mode_config,
    activity: LightCustomModeEditActivity,
    centerLightProgress: MutableState<Float>
): () -> Unit = {
    LogUtils.d(
        "中心灯 onValueChangeFinished-> " +
            centerLightProgress.value +
            "       " + customModeConfig.cycle
    )
    activity.viewModel.setCenterLightBrightness(
        centerLightProgress.value
            .roundToInt()
    )
}
