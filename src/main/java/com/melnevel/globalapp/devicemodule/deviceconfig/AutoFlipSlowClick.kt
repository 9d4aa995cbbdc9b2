/*
 * Click handler that sets the view model's auto-flip value to the slow status number, then writes
 * the automatic settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

internal class AutoFlipSlowClick(
    private val activity: AutoSettingActivity,
) :
    (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.autoFlip = Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_SLOW.number
        activity.viewModel.writeAutomaticSetting()
    }
}
