/*
 * Draws the selection underline for the tab row. Its position comes from the pager state, not only
 * from the selected tab, so it slides along during a swipe. The bar is then narrowed and given
 * rounded top corners.
 */
package com.melnevel.globalapp.features.my.equipment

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

@ExperimentalPagerApi
internal class MyEquipmentTabIndicator(
    private val pagerState:PagerState
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        val pagerPosition = pagerState
        // The offset is placed between tab positions using the pager's current page and scroll
        // fraction.
        val modifier = Modifier.pagerTabIndicatorOffset(pagerPosition, tabPositions)
        // The 60dp insets on each side take 120dp off the tab width, so a 180dp tab shows a 60dp
        // bar.
        val start = 60.dp
        val end = 60.dp
        // The 2dp corner radius matches the 2dp height.
        TabRowDefaults.Indicator(
            modifier = modifier.padding(start = start, end = end)
                .height(2f.dp)
                .clip(RoundedCornerShape(topStart = 2f.dp, topEnd = 2f.dp)),
        )

    }
}
