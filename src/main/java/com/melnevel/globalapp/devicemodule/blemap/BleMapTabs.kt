/*
 * Builds one Tab per entry of pages and marks as selected the tab whose index equals the pager's
 * currentPage. Clicking a tab starts an animated scroll to its index. Each title measures itself
 * to feed the shared leftPadding and rightPadding that the indicator uses.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope

class BleMapTabs(
    private val pages: List<String>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val activity: BleMapManagementActivity,
    private val leftPadding: MutableState<Int>,
    private val rightPadding: MutableState<Int>,
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke() {
        pages.forEachIndexed { index, item ->
            val selected = pagerState.currentPage == index
            val unselectedColor = colorResource(id = R.color.color_7c7c7e)
            val selectedColor = colorResource(id = R.color.colorPrimary)
            // Each tab gets its own launcher and title, built fresh on each composition, and its
            // selected and unselected text colors come from resources.
            Tab(selected = selected,
                onClick = BleMapPagerScrollLauncher(scope, pagerState, index),
                text = { BleMapTabTitle(item, index, activity, leftPadding, rightPadding)() },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor)
        }
    }
}
