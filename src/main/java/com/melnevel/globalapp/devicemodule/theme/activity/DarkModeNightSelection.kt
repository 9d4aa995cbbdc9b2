package com.melnevel.globalapp.devicemodule.theme.activity

import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

/**
 * 夜晚模式
 */
class DarkModeNightSelection(private val activity: ThemeSettingActivity) : (SelectableItemBean) -> Unit {
    /**
     * The clicked item is ignored, and the mode is always night.
     */
    override fun invoke(item: SelectableItemBean) {
        val mode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT
        activity.viewModel.mDarkMode = mode
        // The screen shows the mode at once and the device is told.
        activity.viewModel.setDarkTheme(mode)
    }
}
