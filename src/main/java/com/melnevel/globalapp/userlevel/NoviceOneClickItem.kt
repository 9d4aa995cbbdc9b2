/*
 * Renders one full-width lazy-list row that passes its index and click callback to
 * OneClickRowItem, and animates the row when its position in the list changes.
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
@Composable
fun LazyItemScope.NoviceOneClickItem(
    index: Int,
    onNoviceOneClick: () -> Unit
) {
    // animateItemPlacement needs the LazyItemScope receiver and the experimental opt-in above, and
    // it only animates when the list items are given keys.
    val modifier = Modifier
        .fillMaxWidth()
        .animateItemPlacement()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OneClickRowItem(
            index,
            { onNoviceOneClick() }
        )
    }
}
