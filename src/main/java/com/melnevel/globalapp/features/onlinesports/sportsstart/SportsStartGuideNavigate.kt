/*
 * Function object that, when invoked, navigates the given controller to the route named
 * page_sports_in.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.navigation.NavHostController

class SportsStartGuideNavigate(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("page_sports_in")
    }
}
