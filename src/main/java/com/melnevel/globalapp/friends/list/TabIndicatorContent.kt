/*
 * Draws the pager's tab indicator as a 28dp-wide, 2dp-high bar with rounded top corners, following
 * the pager as it moves between tabs. Page 0 takes its horizontal inset from
 * leftTabIndicationPadding and every other page from rightTabIndicationPadding. These values are
 * read inside composition, so the bar is drawn again when the page changes or either padding value
 * is updated.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun TabIndicatorContent(
    pagerState: PagerState,
    leftTabIndicationPadding: MutableState<Int>,
    rightTabIndicationPadding: MutableState<Int>,
    tabPositions: List<TabPosition>
) {
    // Horizontal inset of the indicator depends on which tab is selected
    val indicationPadding = if (pagerState.currentPage == 0) {
        // The plain Int is read as dp, so a value of 10 becomes a 10.dp inset.
        leftTabIndicationPadding.value
    } else {
        rightTabIndicationPadding.value
    }.dp
    // The same inset is applied to both start and end, so a larger value gives a narrower bar.
    TabRowDefaults.Indicator(
        modifier = Modifier
            .pagerTabIndicatorOffset(pagerState, tabPositions)
            .width(28.dp)
            .height(2.dp)
            .padding(start = indicationPadding, end = indicationPadding)
            .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
    )
}
