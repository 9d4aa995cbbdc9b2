/*
 * Draws one tab per title for a pager and highlights the tab whose index equals the pager's
 * current page. Each tab's click scrolls the pager to that tab's page using the given coroutine
 * scope.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
class MyEquipmentTabs(private val tabs: ArrayList<String>, private val pagerState: PagerState, private val coroutineScope: CoroutineScope) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // Tabs map to pages only by list position, so titles must follow the pager's page order;
        // an empty list draws no tabs.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = MyEquipmentScrollToPage(coroutineScope, pagerState, index),
                text = { MyEquipmentScreenTitle(title)() },
                selectedContentColor = colorResource(id = R.color.colorPrimary),
                unselectedContentColor = colorResource(id = R.color.color_7c7c7e)
            )
        }
    }
}
