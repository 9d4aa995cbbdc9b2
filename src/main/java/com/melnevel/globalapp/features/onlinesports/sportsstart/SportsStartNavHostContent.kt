/*
 * Builds the activity's Compose navigation graph of three routes, starting at the start page. Each
 * route sets the view model's isFinishFlag and isVoiceGpsFlag before drawing its page: only the
 * start page sets the finish flag, and only the in-sports page sets the voice flag.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class SportsStartNavHostContent(private val activity: SportsStartActivity) {
    @Composable
    operator fun invoke() {

            // Remembered across recompositions; only the start and guide pages receive it, so the
            // in-sports page cannot navigate with it.
            val navController = rememberNavController()
                 NavHost(
                    navController = navController,
                    startDestination = "page_sports_start"
                ) {
                    composable("page_sports_start") {
                        activity.viewModel.isFinishFlag = true
                        activity.viewModel.isVoiceGpsFlag = false
                        activity.SportsStartPage(navController)
                    }
                    composable("page_sports_start_guide") {
                        activity.viewModel.isFinishFlag = false
                        activity.viewModel.isVoiceGpsFlag = false
                        activity.SportsStartGuidePage(navController)
                    }

                    composable("page_sports_in") {
                        activity.viewModel.isFinishFlag = false
                        activity.viewModel.isVoiceGpsFlag = true
                        activity.SportsInPage()
                    }


                }

    }

}
