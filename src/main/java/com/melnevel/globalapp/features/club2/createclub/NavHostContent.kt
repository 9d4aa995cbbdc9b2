/*
 * Hosts the create-club navigation by remembering one nav controller across recompositions,
 * starting at page_created_club and building the graph from NavGraphRoutes with that same
 * controller.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class NavHostContent(private val activity: CreateClubActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = "page_created_club",
            builder = NavGraphRoutes(activity, navController)
        )
    }
}
