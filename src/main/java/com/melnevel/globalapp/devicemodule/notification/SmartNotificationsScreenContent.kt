/*
 * Composable callable that renders the activity's SmartNotificationsScreen with that activity's
 * own viewModel.
 */
package com.melnevel.globalapp.devicemodule.notification

import androidx.compose.runtime.Composable

internal class SmartNotificationsScreenContent(
    private val activity: SmartNotificationsActivity,
) {
    @Composable
    operator fun invoke() {
        activity.SmartNotificationsScreen(activity.viewModel)
    }
}
