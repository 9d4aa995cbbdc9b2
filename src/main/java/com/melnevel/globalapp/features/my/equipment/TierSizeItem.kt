/*
 * Composable for one preset wheel size row: takes the pair at the index, marks it selected when
 * its size equals the current wheel size, and passes it to ItemWheelSizeRow with a TierSizeClick
 * handler.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class TierSizeItem(
    private val tierSizePairs: List<Pair<Int, String>>,
    private val activity: AddOrEditBikeActivity,
    private val wheelSize: MutableState<Int>,
    private val navController: NavController) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below tierSizePairs.size, which LazyColumnContent's item count
        // ensures.
        val pair = tierSizePairs[index]
        val text = pair.second
        val wheelSizeMm = pair.first
        val wheelSizeSelection = pair.first == wheelSize.value

        val onClick = TierSizeClick(pair, activity, navController, wheelSize)

        activity.ItemWheelSizeRow(text, wheelSizeMm, wheelSizeSelection, onClick)
    }
}
