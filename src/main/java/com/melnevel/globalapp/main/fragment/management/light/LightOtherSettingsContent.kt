/*
 * Shows the light settings screen in a full-size box and switches between a config page and a
 * function description page through a navigation host. Calling the object renders Content.
 */
package com.melnevel.globalapp.main.fragment.management.light

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melnevel.globalapp.R

private class LightOtherSettingsContent(
    private val activity: LightOtherSettingsActivity,
) {
    @Composable
    fun Content() {
        // The background comes before the bar paddings, so its color also fills the area behind
        // the status and navigation bars.
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_f7f7f7)).statusBarsPadding().navigationBarsPadding(), contentAlignment = Alignment.Companion.TopStart) {
            // The controller is kept across recompositions, and only the description page receives
            // it.
            val navController = rememberNavController()
            // config_page is the start destination, so it is shown first.
            NavHost(navController, "config_page") {
                composable("config_page") { activity.ConfigPage() }
                composable("function_description_page") { activity.FunctionDescriptionPage(navController) }
            }
        }
    }

    @Composable
    operator fun invoke() {
        Content()
    }
}
