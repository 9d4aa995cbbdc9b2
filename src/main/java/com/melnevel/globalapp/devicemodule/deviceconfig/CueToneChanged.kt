/*
 * Boolean callback that maps true to cue tone state 1 and false to 0 (never 2), then calls
 * writeSoundSetting.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class CueToneChanged(
    private val activity: OtherSettingActivity
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        activity.viewModel.cueToneState = if (it) {
            1
        } else {
            0
        }
        activity.viewModel.writeSoundSetting()
    }
}
