/*
 * Lowers autoPauseValue to autoStartValue only when both flags are true and isAutoPause is on, so
 * pause never ends above start.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import kotlinx.coroutines.CoroutineScope

/**
 * 确保自动暂停值不大于自动开始值
 */
internal suspend fun CoroutineScope.alignAutoPauseToStart(
    isAutoStartChecked: Boolean,
    autoPauseSupportThreshold: Boolean,
    activity: AutoSettingActivity
) {
    if (isAutoStartChecked && autoPauseSupportThreshold) {
        if ( activity.viewModel.isAutoPause) {
            // Example: pause 30, start 20 gives pause 20.
            if (activity.viewModel.autoPauseValue > activity.viewModel.autoStartValue) {
                activity.viewModel.autoPauseValue = activity.viewModel.autoStartValue
            }
        }
    }
}
