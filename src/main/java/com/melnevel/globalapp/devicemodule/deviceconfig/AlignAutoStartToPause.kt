/*
 * Raises autoStartValue to autoPauseValue only when both flags are true and isAutoPause is on, so
 * start never ends below pause.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlinx.coroutines.CoroutineScope

/**
 * 确保自动开始值不小于自动暂停值
 */
internal suspend fun CoroutineScope.alignAutoStartToPause(
    isAutoStartChecked: Boolean,
    autoStartSupportThreshold: Boolean,
    activity: AutoSettingActivity
) {
    if (isAutoStartChecked && autoStartSupportThreshold && activity.viewModel.isAutoPause) {
       // Example: start 10, pause 15 gives start 15.
       if (activity.viewModel.autoStartValue < activity.viewModel.autoPauseValue) {
            activity.viewModel.autoStartValue = activity.viewModel.autoPauseValue
        }
    }
}
