/*
 * Composable back arrow for the crank length screen. Tapping it pops the navigation back stack.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class CrankLengthBackButton(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        // The click handler is a new PopBackStackAction on each composition. It holds only the
        // navigation controller.
        IconButton(
            onClick = PopBackStackAction(navController),
            content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
