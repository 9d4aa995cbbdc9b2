/*
 * Registers the two club home screens as navigation routes, handing each page the same controller
 * so they can navigate between each other.
 */
package com.melnevel.globalapp.features.club.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

class ClubNavGraph(
    private val activity: ClubHomeActivity,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        // These route strings are the names that any navigate call must use to reach each page.
        navHost.composable("home_page") { activity.HomePage(navController) }
        navHost.composable("modify_note_name_page") { activity.ModifyNoteNamePage(navController) }
    }
}
