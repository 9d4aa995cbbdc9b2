/*
 * Builds one full-width lazy-list row for a single NoviceTaskResponse. The row animates when its
 * position in the list changes, and taps report back with that same response.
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

/**
 * The opt-in is required because animateItemPlacement is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
private class QuestLazyItem(
    private val response: NoviceTaskResponse,
    private val onQuestClick: (NoviceTaskResponse) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Row(
            modifier = with(item) {
                Modifier.fillMaxWidth().animateItemPlacement()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The row gets a transparent background. The click lambda captures this instance's
            // response, so onQuestClick knows which task was tapped.
            TaskRowItem(Color.Transparent, response) {
                onQuestClick(response)
            }
        }
    }
}
