/*
 * Registers the two Compose destinations of the create-club flow, mapping each route string to a
 * content wrapper built with the same activity and nav controller.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

class NavGraphRoutes(
    private val activity: CreateClubActivity,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        // Route strings must match startDestination in NavHostContent and any navigate calls, and
        // each composition builds a new wrapper instance.
        navHost.composable(
            "page_created_club",
            content = { CreatedClubPageContent(activity, navController).invoke(it) },
        )
        navHost.composable(
            "page_club_emblem",
            content = { ClubEmblemPageContent(activity, navController).invoke(it) },
        )
    }
}
