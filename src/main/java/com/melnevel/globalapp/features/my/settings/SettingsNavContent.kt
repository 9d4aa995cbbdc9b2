/*
 * Builds the settings navigation graph in Compose, starting at the main settings page, with the
 * app unit page reachable by its route.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

internal class SettingsNavContent(private val activity: SettingsActivity) {
    @Composable
    fun Content() {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = "page_setting") {
            composable("page_setting") {
                activity.SettingsPage(navController)
            }
            composable("page_app_unit_setting") {
                // Gets the same navController and the activity's view model as the main page.
                AppUnitSettingPage(navController, activity.viewModel)
            }
        }
    }
}
