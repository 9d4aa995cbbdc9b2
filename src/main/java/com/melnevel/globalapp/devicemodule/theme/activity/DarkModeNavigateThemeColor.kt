/*
 * Asks the view model for the theme color list, then navigates the given controller to the
 * themeColorSetting route.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavHostController

class DarkModeNavigateThemeColor(
    private val activity: ThemeSettingActivity,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getThemeColorList()
        navController.navigate("themeColorSetting")
    }
}
