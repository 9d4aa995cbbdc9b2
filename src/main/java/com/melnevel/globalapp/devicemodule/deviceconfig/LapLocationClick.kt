/*
 * Click handler that sets the view model's lap type to location, then writes the automatic
 * settings including that new value.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

internal class LapLocationClick(
    private val activity: AutoSettingActivity,
) :
    (SelectableItemBean) -> Unit {
    override fun invoke(item: SelectableItemBean) {
        activity.viewModel.lapType =
            Config.LAP_TYPE.LAP_TYPE_LOCATION
        activity.viewModel.writeAutomaticSetting()
    }
}
