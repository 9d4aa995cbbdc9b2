/*
 * Boolean callback that stores the zero-cadence filter flag on the view model, then calls
 * writeFilterCadence.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class FilterCadenceZeroChanged(
    private val activity: OtherSettingActivity
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        activity.viewModel.isFilterCadenceZero = it
        activity.viewModel.writeFilterCadence()
    }
}
