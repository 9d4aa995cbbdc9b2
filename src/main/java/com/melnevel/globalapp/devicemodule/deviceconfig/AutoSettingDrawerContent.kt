/*
 * Renders the bottom drawer body for automatic settings, choosing a picker from the shared
 * drawerType state. DrawerTypeDistanceSelector sets that state to Distance, which recomposes this
 * content, and the picker's callbacks then reset it or apply the selection. Each selection action
 * is remembered per activity and drawerType, while the reset actions are rebuilt on every
 * recomposition.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.uic.compose.TimePicker
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the activity whose viewModel supplies the initial lap values, the drawer state it shares
 * with the selectors, and the scope handed to the reset actions.
 */
internal class AutoSettingDrawerContent(
    private val activity: AutoSettingActivity,
    private val drawerType: MutableState<DrawerType>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(boxScope: ColumnScope) {
        // The height, white background and 16dp bottom padding stay the same whichever picker is
        // shown.
        Column(
            Modifier
                .height(280.dp)
                .fillMaxWidth()
                .background(androidx.compose.ui.graphics.Color.White)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any other DrawerType leaves the column empty, but it stays 280dp tall.
            when (drawerType.value) {
                DrawerType.Distance -> {
                    // 自定义距离选择器
                    activity.TwoDecimalDistancePicker(
                        activity.viewModel.lapDistance,
                        ResetDrawerTypeAction(scope, drawerType),
                        remember(activity, drawerType) { LapDistanceSelectedAction(activity, drawerType) },
                    )
                }

                DrawerType.Time -> {
                    TimePicker(
                        activity.viewModel.lapTime,
                        ResetDrawerTypeAfterLapTimeAction(scope, drawerType),
                        remember(activity, drawerType) { LapTimeSelectedAction(activity, drawerType) },
                    )
                }

                else -> {}
            }
        }
    }
}
