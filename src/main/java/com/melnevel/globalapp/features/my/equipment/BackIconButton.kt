/*
 * Composable back button: an IconButton that draws the backIcon content and, on click, runs
 * BackClick to pop the navigation back stack.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BackIconButton(private val navController: NavController) :@Composable() () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = BackClick(navController), content = ComposableSingletonsAddOrEditBikeActivityKt.backIcon as @Composable () -> Unit)
    }
}
