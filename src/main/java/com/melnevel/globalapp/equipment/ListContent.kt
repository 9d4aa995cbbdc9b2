/*
 * Navigation screen content for the equipment list, which draws the activity's list composable and
 * hands it a callback that navigates to the "detail" route.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ListContent(
    private val activity: EquipmentManagementActivity,
    private val navController: NavHostController,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        activity.EquipmentManagementList(navController) {
            // Scope and entry are unused; each call of the callback navigates to "detail" again.
            navController.navigate("detail")
        }
    }
}
