package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class SlideOutToRightAlt(
    private val duration: Int,
) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Slides out with SlideDirection.Right over duration milliseconds, the same transition
     * SlideOutToRight gives.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(AnimatedContentScope.SlideDirection.Right, tween(duration))
}
