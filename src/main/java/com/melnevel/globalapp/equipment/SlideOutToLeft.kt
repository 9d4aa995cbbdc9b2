/*
 * Exit transition that always slides outgoing content in the Left direction with a tween of
 * duration milliseconds, no matter which route is shown or opened.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class SlideOutToLeft(
    private val duration: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * There is no route check here, unlike in ListExitTransition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(duration))
}
