/*
 * Reads pageCount and currentPage from the given PagerState, so the dots follow whichever pager
 * shares that state. The composable keeps no state of its own and changes nothing in the pager.
 */
package com.melnevel.globalapp.main.fragment.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * One bordered dot per pager page; the current page's dot is filled with the active colour.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerBorderIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageActiveBackgroundColor: Color,
    pageInActiveBackgroundColor: Color,
) {
    // Dots are centred on both axes within the space the caller's modifier gives; a pageCount of 0
    // draws an empty row.
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Padding comes before size, so each dot takes 16 dp of width (4 + 8 + 4); 5 pages need 80
        // dp. The border always uses the active colour, so inactive dots show as active-coloured
        // rings around the inactive fill.
        repeat(pagerState.pageCount) { page ->
            Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (page == pagerState.currentPage) pageActiveBackgroundColor else pageInActiveBackgroundColor)
                    .border(1.dp, pageActiveBackgroundColor, CircleShape)
            )
        }
    }
}
