/*
 * Adapts a navigation destination's content to the activity's dark mode screen, passing along the
 * nav controller while ignoring the back stack entry.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class DarkModeNavContent(
    private val activity: ThemeSettingActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        activity.DarkModeSetting(navController)
    }
}
