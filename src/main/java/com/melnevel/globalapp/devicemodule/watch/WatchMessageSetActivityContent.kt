/*
 * Lays out a full-size Compose scaffold on the new_gray color, with top bar and body built from
 * the passed activity.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

@Composable
internal fun WatchMessageSetActivityContent(activity: WatchMessageSetActivity) {
    // Each content builder's result is invoked, and Scaffold's padding is passed to the body so it
    // sits below the bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.new_gray)),
        topBar = { TitleBarContent(activity)() },
        content = { paddingValues -> NotificationSettingsContent(activity)(paddingValues) }
    )
}
