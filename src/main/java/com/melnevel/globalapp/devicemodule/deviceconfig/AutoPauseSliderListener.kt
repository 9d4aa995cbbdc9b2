/*
 * Scales the slider position by maxRange into autoPauseValue, raises autoStartValue when pause
 * exceeds it, then calls writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * 处理自动暂停滑块位置的变化
 */

class AutoPauseSliderListener(
    private val activity: AutoSettingActivity,
    private val maxRange: Int
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // Example: 0.5 times 60 gives 30, and toInt truncates any fraction.
        activity.viewModel.autoPauseValue = (it * maxRange).toInt()
        if (activity.viewModel.autoPauseValue > activity.viewModel.autoStartValue) {
            activity.viewModel.autoStartValue = activity.viewModel.autoPauseValue
        }
        activity.viewModel.writeAutomaticSetting()
    }
}
