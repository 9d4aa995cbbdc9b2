/*
 * Exit transition that slides outgoing content in the Right direction over duration milliseconds;
 * its body matches SlideOutToRight.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class SlideOutToRightAlt(
    private val duration: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Routes are ignored, so every exit that uses it looks the same.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(duration))
}
