/*
 * Closes the given theme settings activity when invoked, ending the screen.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

/**
 * 关闭页面
 */
class DarkModeFinishAction(
    private val activity: ThemeSettingActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
