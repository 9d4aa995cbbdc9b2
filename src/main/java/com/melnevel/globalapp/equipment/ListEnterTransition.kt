/*
 * Enter transition whose slide direction depends on where navigation came from: Left when the
 * previous route contains "list" and Right otherwise, each lasting duration milliseconds.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class ListEnterTransition(
    private val duration: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // For example, arriving from "list" slides Left, while arriving from "detail" or from a
        // null route slides Right.
        val fromList =
            scope.initialState.destination.route
                ?.contains("list") == true
        val direction =
            if (fromList) AnimatedContentTransitionScope.SlideDirection.Left
            else AnimatedContentTransitionScope.SlideDirection.Right
        return scope.slideIntoContainer(direction, tween(duration))
    }
}
