/*
 * A composable entry point that renders the activity's one-key navigation screen bound to the
 * activity's own view model.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.Composable

class OneKeyNavigationContent(
    private val activity: OneKeyNavigationActivity
) {

    @Composable
    operator fun invoke() {
        activity.OneKeyNavigationScreen(activity.viewModel)
    }

}
