/*
 * Draws the underline beneath the selected tab of a pager-driven tab row. It takes its position
 * from the PagerState, so it slides along as the user swipes between pages.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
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

class EquipmentManagementTabIndicator(
    private val pagerState: PagerState
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = Modifier
                .pagerTabIndicatorOffset(pagerState, tabPositions)
                .padding(start = 60.dp, end = 60.dp)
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
