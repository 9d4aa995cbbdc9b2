/*
 * Draws a tab row that stays in step with an accompanist pager. The selected tab and the indicator
 * both follow pagerState.currentPage, and tapping a tab scrolls the pager to that page. Titles are
 * taken from pages in order, so list index i labels page i.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RoutePlanTabRowContent(pagerState: PagerState, pages: ArrayList<String>, scope: CoroutineScope) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = Color.White,
        contentColor = colorResource(id = R.color.colorPrimary),
        indicator = { positions: List<TabPosition> ->
            TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, positions))
        },
        divider = {}
    ) {
        // Tab count equals pages.size, so it should match the pager's page count for the indices
        // to line up.
        pages.forEachIndexed { index: Int, title: String ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = {
                    Text(
                        text = title,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal
                    )
                },
                selectedContentColor = colorResource(id = R.color.colorPrimary),
                unselectedContentColor = Color(0xFF7C7C7E)
            )
        }
    }
}
