/*
 * Navigation screen content that draws the crank size screen by calling the activity's composable
 * extension function.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class CrankSizeContent(
    private val activity: EquipmentManagementActivity,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // The animation scope and the back stack entry are not used here.
        activity.EquipmentManagementCrankSize()
    }
}
