/*
 * Renders the unit-settings screen as a composable function object bound to the activity. A
 * full-size column with the common background stacks a title bar, a divider and a scrolling
 * column. The title bar's back action is a BackClickAction built from the same activity. The
 * settings body appears only when the view model's current handler and its watchManagerHelper are
 * both non-null; otherwise the scrolling area stays empty.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar

internal class WatchUnitContentLambda(private val activity: WatchUnitSettingActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.common_bg_color)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IGSTitleBar(
                title = activity.getString(R.string.unit_setting),
                backAction = BackClickAction(activity)
            )
            IGSDivider()
            // The inner column fills only the width, so the title bar stays fixed while this area
            // scrolls; rememberScrollState keeps the scroll position across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.common_bg_color))
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Settings are only shown while a watch is connected
                activity.viewModel.currBleManagerHandler?.watchManagerHelper?.let {
                    // The helper value is not passed on: the null checks only decide whether
                    // UnitSettingView is composed at all.
                    activity.UnitSettingView()
                }
            }
        }
    }
}
