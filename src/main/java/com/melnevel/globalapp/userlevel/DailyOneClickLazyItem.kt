/*
 * Builds one full-width lazy-list row that shows OneClickRowItem for a numeric value, animates its
 * moves and forwards clicks to onDailyOneClick.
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

@OptIn(ExperimentalFoundationApi::class)
private class DailyOneClickLazyItem(
    private val value: Int,
    private val onDailyOneClick: () -> Unit,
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
            OneClickRowItem(value) {
                onDailyOneClick()
            }
        }
    }
}
