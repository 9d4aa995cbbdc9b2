/*
 * Registers three composable destinations on a navigation graph, each under a route string,
 * rendering a screen function of the given activity and passing the shared NavHostController so
 * those screens can navigate between each other.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

internal class ThemeSettingActivityOnCreate2_1(
    private val activity: ThemeSettingActivity,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
            // The route string is the key navigation looks up, so navigating to a route not
            // registered here fails.
            composable("darkModeSetting") {
                activity.DarkModeSetting(navController)
            }
            composable("themeSetting") {
                activity.ThemeSetting(navController)
            }
            composable("themeColorSetting") {
                activity.ThemeColorSetting(navController)
            }
        }
    }
}
