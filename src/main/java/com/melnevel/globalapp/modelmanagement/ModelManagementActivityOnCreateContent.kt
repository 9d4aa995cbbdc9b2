/*
 * Builds the activity's Compose content as a navigation host with two routes, each drawing one of
 * the activity's screens and passing it the same controller so that screen can navigate.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

internal class ModelManagementActivityOnCreateContent(
    private val activity: ModelManagementActivity
): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        // The remembered controller survives recomposition, so the back stack is kept.
        val navController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = "MainView"
        ) {
            composable("MainView") {
                activity.MainView(navController)
            }

            // Any navigate call must use this exact route string.
            composable("PICKER_VIEW") {
                activity.ColorPickerView(navController)
            }
        }
    }
}
