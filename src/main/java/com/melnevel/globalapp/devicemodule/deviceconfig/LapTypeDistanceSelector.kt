/*
 * Sets lapType to LAP_TYPE_DISTANCE whichever item is clicked, then calls writeAutomaticSetting;
 * the lap distance itself is not changed here.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

/**
 * 处理圈幅类型选择器 - 距离
 */

class LapTypeDistanceSelector(
    private val activity: AutoSettingActivity
) : (SelectableItemBean) -> Unit {
    override fun invoke(selectedItem: SelectableItemBean) {
        activity.viewModel.lapType = Config.LAP_TYPE.LAP_TYPE_DISTANCE
        activity.viewModel.writeAutomaticSetting()
    }
}
