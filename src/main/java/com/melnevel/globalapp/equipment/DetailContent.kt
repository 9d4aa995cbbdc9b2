/*
 * Navigation screen content that draws the equipment detail screen through the activity, passing
 * on the nav controller and the add flag given at construction.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class DetailContent(
    private val activity: EquipmentManagementActivity,
    private val navController: NavHostController,
    private val isJumpToAdd: Boolean,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // Scope and entry are ignored, and the flag stays fixed for the life of this instance.
        activity.EquipmentManagementDetail(navController, isJumpToAdd)
    }
}
