/*
 * Fills the wheel size list: the custom-size row first, then one TierSizeItem row per preset pair
 * from the view model, each selecting its size on tap.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class LazyColumnContent(
    private val activity: AddOrEditBikeActivity,
    private val isShowCustomWheelSize: MutableState<Boolean>,
    private val wheelSize: MutableState<Int>,
    private val navController: NavController):(LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        scope.item { CustomSizeRow(activity, isShowCustomWheelSize, wheelSize)(this) }

        val tierSizePairs: List<Pair<Int, String>> =
            activity.viewModel.tierSizePairs
        val itemContent = TierSizeItem(tierSizePairs, activity, wheelSize, navController)
        // The count comes from the same list that TierSizeItem indexes, so every index is in
        // range.
        scope.items(count = tierSizePairs.size) { index -> itemContent(this, index) }
    }
}
