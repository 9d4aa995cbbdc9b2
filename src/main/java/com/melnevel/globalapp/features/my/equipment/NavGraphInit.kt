/*
 * Registers three route strings with a navigation graph builder, each drawing a screen composable
 * defined on the activity and handing it the same controller so screens can navigate between
 * routes.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

internal class NavGraphInit(
    private val activity: AddOrEditBikeActivity,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Only these three route strings exist in this graph.
        navGraphBuilder.composable("PAGE_ADD_OR_EDIT_BIKE") {
            activity.AddOrEditBikeScreen(navController)
        }
        navGraphBuilder.composable("PAGE_SELECT_WHEEL_SIZE") {
            activity.SelectWheelSizeScreen(navController)
        }
        navGraphBuilder.composable("PAGE_SELECT_CRANK_LENGTH") {
            activity.SelectCrankLengthScreen(navController)
        }
    }

}
