/*
 * Draws the selected-tab underline, which pagerTabIndicatorOffset moves with the pager across the
 * given tab positions. The bar is 28dp wide and 2dp tall, with rounded top corners. Its horizontal
 * inset comes from the padding states that BleMapTabCoordinatesListener fills in, so the inset
 * follows the measured side gap of the current page's title.
 */
package com.melnevel.globalapp.devicemodule.blemap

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

class BleMapTabIndicator(
    private val pagerState: PagerState,
    private val leftPadding: MutableState<Int>,
    private val rightPadding: MutableState<Int>,
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            Modifier
                .pagerTabIndicatorOffset(pagerState = pagerState, tabPositions = tabPositions)
                .width(28.dp)
                .height(2.dp)
                .padding(
                    start = if (pagerState.currentPage == 0) {
                        leftPadding.value.dp
                    } else {
                        rightPadding.value.dp
                    },
                    top = 0.dp,
                    end = if (pagerState.currentPage == 0) {
                        leftPadding.value.dp
                    } else {
                        rightPadding.value.dp
                    },
                    bottom = 0.dp
                )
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
