/*
 * Renders one full-width lazy-list row for a NoviceTaskResponse by passing it to TaskRowItem, and
 * animates the row when its position in the list changes.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.core.NoviceTaskResponse

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.NoviceTaskItem(
    response: NoviceTaskResponse,
    onQuestClick: (NoviceTaskResponse) -> Unit
) {
    // Placement animation only works for keyed items, so a row's moves are animated only if the
    // caller gives the list keys.
    val modifier = Modifier
        .fillMaxWidth()
        .animateItemPlacement()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The lambda binds this row's response, so a click reports the tapped task through
        // onQuestClick.
        TaskRowItem(
            Color.Transparent,
            response,
            { onQuestClick(response) }
        )
    }
}
