package com.melnevel.globalapp.devicemodule.theme.activity

import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

/**
 * 白天模式
 */
class DarkModeDaySelection(private val activity: ThemeSettingActivity) : (SelectableItemBean) -> Unit {
    /**
     * The clicked item is ignored, and the mode is always day.
     */
    override fun invoke(item: SelectableItemBean) {
        val mode = Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY
        activity.viewModel.mDarkMode = mode
        // The screen shows the mode at once and the device is told.
        activity.viewModel.setDarkTheme(mode)
    }
}
