/*
 * Enter transition that slides incoming content in the Right direction over duration milliseconds,
 * except when the target route contains "detail", where it returns no transition.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal class EnterTransitionUnlessDetail(
    private val duration: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // This is a substring match, so any route containing "detail" counts; a null route gives
        // null from the safe call, which is not equal to true, so that case slides.
        val excludeDetail =
            scope.targetState.destination.route
                ?.contains("detail") == true
        return if (excludeDetail) null
        else
            scope.slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(duration),
            )
    }
}
