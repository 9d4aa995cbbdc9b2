/*
 * Opens the splash image screen from the theme settings activity, passing jump an empty lambda.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import com.melnevel.globalapp.splashimage.SplashImageActivity

/**
 * 设置开机画面
 */
class DarkModeSplashImageAction(private val activity: ThemeSettingActivity) : () -> Unit {
    override fun invoke() {
        SplashImageActivity.jump(activity) {}
    }
}
