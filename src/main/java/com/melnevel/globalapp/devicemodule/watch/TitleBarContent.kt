package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.runtime.Composable

/**
 * Renders the title bar and takes no parameters of its own.
 */
internal class TitleBarContent(private val activity: WatchMessageSetActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.TitleBar()
    }
}
