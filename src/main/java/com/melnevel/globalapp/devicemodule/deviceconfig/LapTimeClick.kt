/*
 * Click handler that sets the view model's lap type to time, then writes the automatic settings
 * including that value.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

internal class LapTimeClick(
    private val activity: AutoSettingActivity,
) :
    (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.lapType =
            Config.LAP_TYPE.LAP_TYPE_TIME
        activity.viewModel.writeAutomaticSetting()
    }
}
