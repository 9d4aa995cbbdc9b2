/*
 * Maps the auto-start switch to autoStartState, 1 when on and 0 when off, then calls
 * writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/**
 * 处理自动开始开关的切换事件
 */
 class AutoStartSwitchListener(
    private val activity: AutoSettingActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.viewModel.autoStartState = if (it) 1 else 0
        activity.viewModel.writeAutomaticSetting()
    }
}
