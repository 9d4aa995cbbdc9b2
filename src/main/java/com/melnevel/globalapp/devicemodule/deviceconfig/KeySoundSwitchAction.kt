/*
 * Toggling the switch stores the key-sound flag on the view model, then writes the sound settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 按键音切换动作 */
class KeySoundSwitchAction(
    private val activity: OtherSettingActivity,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        activity.viewModel.isKeySound = isChecked
        activity.viewModel.writeSoundSetting()
    }
}
