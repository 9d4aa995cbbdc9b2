/*
 * Click handler for the lap item. It ignores the clicked bean, sets the key function type to
 * manual lap, and then calls writeKeySetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.blelib.bean.Config

class KeyFunctionLapSelected(
    private val activity: OtherSettingActivity
) : Function1<SelectableItemBean, Unit> {
    override fun invoke(it: SelectableItemBean) {
        activity.viewModel.keyFunctionType = Config.KEY_FUNCTION_TYPE.enum_RECORD_STATUS_MANUAL_LAP
        activity.viewModel.writeKeySetting()
    }
}
