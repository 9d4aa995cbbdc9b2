/*
 * Draws a pair of tabs whose selection follows the pager's current page, page 0 for the first tab
 * and page 1 for the second. Tapping a tab launches a coroutine in the given scope that animates
 * the pager to that tab's page.
 */
package com.melnevel.globalapp.main

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun GroupTabs(pagerState: PagerState, scope: CoroutineScope) {
    // This tab rounds only its top-start corner and the next tab only its top-end corner, so
    // together they form one white strip with rounded outer top corners.
    Tab(modifier = Modifier
        .background(
            Color.White,
            RoundedCornerShape(topStart = 4.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        ),
        selected = pagerState.currentPage == 0,
        onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
        text = { Text(text = "群管理") },
        icon = null,
        selectedContentColor = colorResource(R.color.colorPrimary),
        unselectedContentColor = Color(0xFF7C7C7E)
    )
    // The same unselected grey and primary selected colour as the first tab keep both tabs
    // consistent.
    Tab(
        modifier = Modifier
            .background(
                Color.White,
                RoundedCornerShape(topStart = 0.dp, topEnd = 4.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            ),
        selected = pagerState.currentPage == 1,
        onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
        text = { Text(text = "我的群") },
        icon = null,
        selectedContentColor = colorResource(R.color.colorPrimary),
        unselectedContentColor = Color(0xFF7C7C7E)
    )
}
