package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class SlideOutToLeft(
    private val duration: Int,
) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Slides out with SlideDirection.Left over duration milliseconds; pairs with a Left slide-in.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(AnimatedContentScope.SlideDirection.Left, tween(duration))
}
