/*
 * Draws the tab row's underline. pagerTabIndicatorOffset moves it with the pager's scroll
 * position, so it slides during swipes instead of jumping when the selection changes.
 */
package com.melnevel.globalapp.lineplan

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

class TabIndicatorContent(
    private val pagerState: PagerState
) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Modifier order matters. The offset first sizes the bar to the current tab's width, then
        // 60dp insets on each side narrow it. The 2dp height sets a thin bar that sits 1dp above
        // the bottom, and the clip rounds only its top corners.
        TabRowDefaults.Indicator(
            modifier = Modifier
                .pagerTabIndicatorOffset(pagerState, tabPositions)
                .padding(start = 60.dp, end = 60.dp, bottom = 1.dp)
                .height(2.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 2.dp,
                        topEnd = 2.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
        )
    }
}
