/*
 * Forwards a back-button click to the settings activity's back handler.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

/** 返回按钮点击动作 */
class BackClickAction(
    private val activity: OtherSettingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackClicked()
    }
}
