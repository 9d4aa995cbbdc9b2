/*
 * Renders the three dark-mode choices (automatic, day, night) as selectable rows with
 * descriptions. The view model's current mode is turned into a localized label once per
 * composition and passed to every row. Each row also carries its own selection handler built from
 * the activity.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean
import com.melnevel.globalapp.uic.compose.SelectableItemWithDesc

internal class DarkModeSettingOptions(
    private val activity: ThemeSettingActivity
) {
    @Composable
    operator fun invoke() {
        // Any mode other than the three known values maps to an empty string, so every row
        // receives blank current-value text in that case.
        val darkModeString = when (activity.viewModel.mDarkMode) {
            Theme.enum_theme_dark_mode.THEME_DARK_MODE_AUTO -> activity.getString(R.string.automatic)
            Theme.enum_theme_dark_mode.THEME_DARK_MODE_DAY -> stringResource(R.string.day1)
            Theme.enum_theme_dark_mode.THEME_DARK_MODE_NIGHT -> stringResource(R.string.night)
            else -> {
                ""
            }
        }
        // Rows appear in the order they are emitted here: automatic, then day, then night.
        SelectableItemWithDesc(
            darkModeString,
            SelectableItemBean(label = activity.getString(R.string.automatic), description = stringResource(R.string.follow_the_sunrise_and_sunset)),
            DarkModeAutoSelection(activity)
        )
        SelectableItemWithDesc(
            darkModeString,
            SelectableItemBean(label = activity.getString(R.string.day1), description = stringResource(R.string.close_dark_mode)),
            DarkModeDaySelection(activity)
        )
        SelectableItemWithDesc(
            darkModeString,
            SelectableItemBean(label = activity.getString(R.string.night), description = stringResource(R.string.close_light_mode)),
            DarkModeNightSelection(activity)
        )
    }
}
