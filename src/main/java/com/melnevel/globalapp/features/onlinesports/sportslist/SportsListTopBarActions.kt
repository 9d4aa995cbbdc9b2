/*
 * Shows a calendar icon button and a statistics icon button in a top bar's action row, each
 * passing its tap to the matching callback. Content is an extension on RowScope, so it has to be
 * called from inside a Row's scope.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

internal class SportsListTopBarActions(
    private val showAction: Boolean,
    private val onCalendarClicked: () -> Unit,
    private val onStatisticsClicked: () -> Unit,
) {
    @Composable
    fun RowScope.Content() {
        // When showAction is false, nothing is emitted and the action area stays empty.
        if (showAction) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                IconButton(onClick = { onCalendarClicked() }) {
                    // A null contentDescription means accessibility services announce no label for
                    // these buttons.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_calendar_normal),
                        contentDescription = null
                    )
                }

                IconButton(onClick = { onStatisticsClicked() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_statistics_normal),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
