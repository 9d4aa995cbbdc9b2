/*
 * Builds the grid cell lambda that draws one color swatch for each index and, on click, saves that
 * color into the mode being edited.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Grid cell content: shows a color item and applies the picked color to the edited mode
internal fun itemContent(
    items: List<Int>,
    activity: ModelManagementActivity,
    scope: CoroutineScope,
    navController: NavHostController
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val color = items[index]
    activity.ColorItem(color = color) {
        // Clicks do nothing while currentEditColorItem is null, that is, while no mode is being
        // edited.
        activity.viewModel.currentEditColorItem?.apply {
            // Rebuilds the mode message with modeColor set to the tapped color, taking every other
            // field from the current message.
            val modeMsg = toBuilder().apply {
                modeColor = color
            }.build()
            // Saving runs in the given coroutine scope, so the click handler returns right away.
            scope.launch { ColorPickerSaveAction(activity, modeMsg, navController)() }
        }
    }
}
