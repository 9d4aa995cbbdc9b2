/*
 * When the lighting time slider is released, logs the progress and the config ratio, then sends
 * the rounded progress to the view model.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.compose.runtime.MutableState

import com.melnevel.blelib.bean.PeripheralLight
import com.melnevel.globalapp.common.LogUtils

import kotlin.math.roundToInt

internal class LightingTimeFinishedListener(
    private val config: PeripheralLight.custome_mode_config,
    private val activity: LightCustomModeEditActivity,
    private val progress: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        LogUtils.d(
            "时间 onValueChangeFinished-> ${progress.value}       " +
                    config.ratio
        )
        // roundToInt rounds ties upward, so 12.5 becomes 13 and 12.4 becomes 12.
        activity.viewModel.setLightingTime(progress.value.roundToInt())
    }
}
