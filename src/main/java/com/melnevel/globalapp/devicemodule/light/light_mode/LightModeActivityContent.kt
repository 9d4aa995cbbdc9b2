/*
 * Builds the light mode screen as a full-size box with a fixed background, padded for the system
 * bars, which hosts a three-route navigation graph. The first two routes render pages drawn by the
 * activity. The custom editing route gets the activity's viewModel, so every page works on the
 * same view model.
 */
package com.melnevel.globalapp.devicemodule.light.light_mode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melnevel.globalapp.R

internal class LightModeActivityContent(private val activity: LightModeActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The background comes before the insets padding, so its color also fills the area behind
        // the status and navigation bars.
        Box(
                Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.color_f7f7f7))
                        .statusBarsPadding()
                        .navigationBarsPadding()
        ) {
            // The controller is kept across recompositions and passed to each page so pages can
            // navigate or pop.
            val navHostController = rememberNavController()
            NavHost(
                    navController = navHostController,
                    startDestination = "light_mode"
            ) {
                composable("light_mode") { activity.LightMode(navHostController) }
                composable("light_mode_edit") { activity.LightModeEdit(navHostController) }
                composable("page_custom_mode_editing") {
                    // Its close callback pops the stack, returning to whichever route opened it.
                    CustomModeEditingPage(activity.viewModel) { navHostController.popBackStack() }
                }
            }
        }
    }
}
