/*
 * Builds the equipment management screen as an animated navigation host with four routes, each
 * given enter and exit transitions built from one shared duration. One nav controller is created
 * here and handed to JumpToAddAction and to the list and detail content builders, so they can
 * switch routes. A loading dialog is drawn over the host whenever the activity's view model flag
 * is set.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.melnevel.globalapp.uic.compose.LoadingDialog

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun EquipmentManagementActivityOnCreateContent(
    isJumpToAdd: Boolean,
    activity: EquipmentManagementActivity
) {
    // Remembered, so the same controller and its back stack survive recomposition; the host below
    // must be given this same instance.
    val navController = rememberAnimatedNavController()

    // Keyed on isJumpToAdd, so JumpToAddAction runs once after the first composition and again
    // only if the flag changes, not on every recomposition. The graph below, starting at "list",
    // already exists by then.
    LaunchedEffect(key1 = isJumpToAdd) {
        JumpToAddAction(isJumpToAdd, activity, navController)()
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Transition duration shared by every route
        val duration = 200

        // "list" is the first destination shown and sits at the bottom of the back stack.
        AnimatedNavHost(
            navController = navController, startDestination = "list"
        ) {
            composable(
                route = "list",
                enterTransition = ListEnterTransition(duration),
                exitTransition = ListExitTransition(duration),
                content = ListContent(activity, navController),
            )
            composable(
                route = "detail",
                enterTransition = SlideInFromLeft(duration),
                exitTransition = SlideOutToLeft(duration),
                content = DetailContent(activity, navController, isJumpToAdd),
            )
            // Unlike the other routes, this content is a trailing lambda calling a composable
            // member of the activity.
            composable(
                route = "wheelSize",
                enterTransition = SlideInFromLeftAlt(duration),
                exitTransition = SlideOutToRight(duration),
            ) {
                activity.EquipmentManagementWheelSize()
            }
            composable(
                route = "crankLength",
                enterTransition = EnterTransitionUnlessDetail(duration),
                exitTransition = SlideOutToRightAlt(duration),
                content = CrankSizeContent(activity),
            )
        }
        // Placed after the host inside the Box, so the dialog draws on top of it; the empty lambda
        // passed in gives its callback no action.
        if (activity.viewModel.isShowLoadingDialog) {
            LoadingDialog {}
        }
    }
}
