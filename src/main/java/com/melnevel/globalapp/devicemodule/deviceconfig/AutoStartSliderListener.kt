/*
 * Scales the slider position by maxRange into autoStartValue, lowers autoPauseValue when it would
 * exceed start, then calls writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * 处理自动开始滑块位置的变化
 */

class AutoStartSliderListener(
    private val activity: AutoSettingActivity,
    private val maxRange: Int
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        activity.viewModel.autoStartValue = (it * maxRange).toInt()
        // Example: start 20, pause 30 gives pause 20.
        if (activity.viewModel.autoStartValue < activity.viewModel.autoPauseValue) {
            activity.viewModel.autoPauseValue = activity.viewModel.autoStartValue
        }
        activity.viewModel.writeAutomaticSetting()
    }
}
