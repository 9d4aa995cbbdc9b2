/*
 * Selecting this item stores cue tone state 0, then writes the sound settings; the item itself is
 * ignored.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 提示音状态0监听器 */
class CueToneState0Listener(
    private val activity: OtherSettingActivity,
) : (SelectableItemBean) -> Unit {
    override fun invoke(data: SelectableItemBean) {
        activity.viewModel.cueToneState = 0
        activity.viewModel.writeSoundSetting()
    }
}
