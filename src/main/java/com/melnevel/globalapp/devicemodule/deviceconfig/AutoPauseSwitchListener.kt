/*
 * Stores the auto-pause switch state in isAutoPause on the viewModel, then calls
 * writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * 处理自动暂停开关的切换事件
 */
 class AutoPauseSwitchListener(
    private val activity: AutoSettingActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.viewModel.isAutoPause = it
        activity.viewModel.writeAutomaticSetting()
    }
}
