/*
 * Draws the underline for a pager-backed tab row as a short bar that slides and resizes with the
 * pager's scroll between tab positions.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
) {
    // The offset comes first so the bar takes the current tab's width, then padding cuts 40dp from
    // each side and lifts it 1dp, e.g. a 180dp tab gives a 100dp bar. The clip comes last, so it
    // rounds only the top of the 2dp bar.
    TabRowDefaults.Indicator(
        Modifier
            .pagerTabIndicatorOffset(pagerState, tabPositions)
            .padding(start = 40.dp, end = 40.dp, bottom = 1.dp)
            .height(2.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 2.dp,
                    topEnd = 2.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
    )
}
