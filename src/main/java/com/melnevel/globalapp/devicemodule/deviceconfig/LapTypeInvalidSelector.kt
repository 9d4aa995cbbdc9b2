/*
 * Sets lapType to LAP_TYPE_INVALID whichever item is clicked, then calls writeAutomaticSetting;
 * lapDistance and lapTime are left as they are.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

/**
 * 处理圈幅类型选择器 - 关闭
 */
 class LapTypeInvalidSelector(
    private val activity: AutoSettingActivity
) : (SelectableItemBean) -> Unit {
    override fun invoke(selectedItem: SelectableItemBean) {
        activity.viewModel.lapType = Config.LAP_TYPE.LAP_TYPE_INVALID
        activity.viewModel.writeAutomaticSetting()
    }
}
