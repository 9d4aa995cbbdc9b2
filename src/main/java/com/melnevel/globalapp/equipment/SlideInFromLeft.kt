package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class SlideInFromLeft(
    private val duration: Int,
) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Slides in with SlideDirection.Left over duration milliseconds, matching SlideInFromLeftAlt.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(AnimatedContentScope.SlideDirection.Left, tween(duration))
}
