/*
 * Destination content for the club emblem route: it ignores its back-stack entry and renders the
 * activity's ClubEmblemPage with the shared nav controller.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ClubEmblemPageContent(
    private val activity: CreateClubActivity,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        activity.ClubEmblemPage(navController)
    }
}
