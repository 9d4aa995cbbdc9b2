package com.melnevel.globalapp.devicemodule.theme.activity

import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

/**
 * 自动模式
 */
class DarkModeAutoSelection(private val activity: ThemeSettingActivity) : (SelectableItemBean) -> Unit {
    /**
     * The clicked item is ignored, and the mode is always auto.
     */
    override fun invoke(item: SelectableItemBean) {
        val mode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_AUTO
        activity.viewModel.mDarkMode = mode
        // The screen shows the mode at once and the device is told.
        activity.viewModel.setDarkTheme(mode)
    }
}
