/*
 * Selecting this item stores cue tone state 2, then writes the sound settings; the item itself is
 * ignored.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 提示音状态2监听器 */
class CueToneState2Listener(
    private val activity: OtherSettingActivity,
) : (SelectableItemBean) -> Unit {
    override fun invoke(data: SelectableItemBean) {
        activity.viewModel.cueToneState = 2
        activity.viewModel.writeSoundSetting()
    }
}
