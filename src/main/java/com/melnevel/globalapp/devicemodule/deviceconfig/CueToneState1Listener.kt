/*
 * Selecting this item stores cue tone state 1, then writes the sound settings; the item itself is
 * ignored.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 提示音状态1监听器 */
class CueToneState1Listener(
    private val activity: OtherSettingActivity,
) : (SelectableItemBean) -> Unit {
    override fun invoke(data: SelectableItemBean) {
        activity.viewModel.cueToneState = 1
        activity.viewModel.writeSoundSetting()
    }
}
