/*
 * Fills a lazy grid with theme color cells from a state-held list, drawing each cell through the
 * activity's ColorItem.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State

internal class ThemeColorGridContent(
    private val colorList: State<List<Int>>,
    private val activity: ThemeSettingActivity
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Reading the state value inside the grid content lets the grid switch from the nine null
        // cells to the real colors once the list fills.
        if (colorList.value.isEmpty()) {
            // Placeholder items while no colors are available
            lazyVerticalGrid.items(9) {
                activity.ColorItem(null)
            }
        } else {
            // The list is read once into a local, so all items come from one snapshot.
            val list = colorList.value
            lazyVerticalGrid.items(list) {
                activity.ColorItem(it)
            }
        }
    }
}
