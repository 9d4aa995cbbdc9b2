package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * The scaffold content: the notification settings list, padded below the top bar.
 */
internal class NotificationSettingsContent(private val activity: WatchMessageSetActivity) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        activity.NotificationSettingsScreen(padding)
    }
}
