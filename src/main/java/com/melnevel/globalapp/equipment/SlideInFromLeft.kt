/*
 * Enter transition that always slides content in the Left direction with a tween lasting duration
 * milliseconds, whatever the initial or target route.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class SlideInFromLeft(
    private val duration: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope is used only to build the slide.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(duration))
}
