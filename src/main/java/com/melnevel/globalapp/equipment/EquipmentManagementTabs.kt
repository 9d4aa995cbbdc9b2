/*
 * Renders one Material tab per page title and ties the tabs to a shared PagerState. The tab whose
 * index matches the pager's current page is drawn as selected. Tapping a tab starts an animated
 * scroll in the given coroutine scope.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EquipmentManagementTabs(
    pages: ArrayList<String>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    pages.forEachIndexed { index, title ->
        val selected = pagerState.currentPage == index

        val colorUnselected = colorResource(R.color.color_7c7c7e)
        val colorSelected = colorResource(R.color.colorPrimary)

        // Selected and unselected text colors come from color resources. A click only moves the
        // pager, and the new currentPage then recomposes the selection.
        Tab(
            selected = selected,
            onClick = {
                scope.launch { pagerState.animateScrollToPage(index) }
            },
            text = {
                Text(title, style = typography.h5)
            },
            selectedContentColor = colorSelected,
            unselectedContentColor = colorUnselected
        )
    }
}
