/*
 * Opens the home page background image screen from the theme settings activity, passing jump an
 * empty lambda.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import com.melnevel.globalapp.homepagebg.HomePageBgImageActivity

/**
 * 打开首页背景图片页面
 */
class DarkModeHomePageBgAction(private val activity: ThemeSettingActivity) : () -> Unit {
    override fun invoke() {
        HomePageBgImageActivity.jump(activity) {}
    }
}
