package com.melnevel.globalapp.equipment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private class ListEnterTransition(
    private val duration: Int,
) : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition {
        // Substring match on the previous route; a null route counts as not coming from a list.
        val fromList =
            scope.initialState.destination.route
                ?.contains("list") == true
        // Coming from a "list" route slides in Left; from any other or a null route, Right.
        val direction =
            if (fromList) AnimatedContentScope.SlideDirection.Left
            else AnimatedContentScope.SlideDirection.Right
        return scope.slideIntoContainer(direction, tween(duration))
    }
}
