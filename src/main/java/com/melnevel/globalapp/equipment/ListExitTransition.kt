/*
 * Exit transition that slides outgoing content Right when the route being opened contains "list"
 * and Left otherwise, over duration milliseconds.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class ListExitTransition(
    private val duration: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // This checks the target state, not the initial one: leaving for "list" slides Right,
        // while leaving for "detail" or a null route slides Left.
        val toList =
            scope.targetState.destination.route
                ?.contains("list") == true
        val direction =
            if (toList) AnimatedContentTransitionScope.SlideDirection.Right
            else AnimatedContentTransitionScope.SlideDirection.Left
        return scope.slideOutOfContainer(direction, tween(duration))
    }
}
