/*
 * Click handler that sets the view model's auto-flip value to the off status number, then writes
 * the automatic settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

internal class AutoFlipOffClick(
    private val activity: AutoSettingActivity,
) :
    (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.autoFlip = Config.PAGE_AUTO_STATUS.PAGE_AUTO_STATUS_OFF.number
        activity.viewModel.writeAutomaticSetting()
    }
}
