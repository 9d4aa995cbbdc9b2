/*
 * Handles the smart-save switch. Turning it on first shows a non-cancelable prompt with an
 * acknowledge button. In both states the listener then stores isSmartSave and calls
 * writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.globalapp.R

/**
 * 处理智能保存开关的切换事件
 */
 class SmartSaveListener(
    private val activity: AutoSettingActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Turning it off shows no prompt.
        if (it) {
            val message = activity.getString(R.string.device_peak_power_info)
            activity.showPromptDialog(
                content = message,
                positiveButtonResId = R.string.i_know,
                isCancelable = false
            )
        }
        activity.viewModel.isSmartSave = it
        activity.viewModel.writeAutomaticSetting()
    }
}
