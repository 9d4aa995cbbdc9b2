/*
 * Boolean callback that stores the zero-power filter flag on the view model, then calls
 * writeFilterPower.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class FilterPowerZeroChanged(
    private val activity: OtherSettingActivity
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        activity.viewModel.isFilterPowerZero = it
        activity.viewModel.writeFilterPower()
    }
}
