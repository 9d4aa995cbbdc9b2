/*
 * Has the view model fetch theme styles; callers must run it in a coroutine.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

/**
 * 加载主题样式列表
 */
suspend fun loadThemeStyles(activity: ThemeSettingActivity) {
    activity.viewModel.getThemeStylesList()
}
