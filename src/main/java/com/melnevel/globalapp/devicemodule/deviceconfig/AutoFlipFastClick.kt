/*
 * Click handler that sets the view model's auto-flip value to the fast status number, then writes
 * the automatic settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

internal class AutoFlipFastClick(
    private val activity: AutoSettingActivity,
) :
    (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.autoFlip = Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_FAST.number
        activity.viewModel.writeAutomaticSetting()
    }
}
