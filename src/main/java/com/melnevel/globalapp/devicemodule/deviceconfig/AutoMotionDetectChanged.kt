/*
 * Boolean callback that stores the auto motion-detect flag on the view model, then calls
 * writeAutomaticSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class AutoMotionDetectChanged(
    private val activity: OtherSettingActivity
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        activity.viewModel.isAutoMotionDetect = it
        activity.viewModel.writeAutomaticSetting()
    }
}
