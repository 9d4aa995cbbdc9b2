/*
 * Fills the crank-size lazy list with one customize row first, then one row per preset in the view
 * model's crankSizeList. All rows share the same crankSize and dialog-flag states, so any
 * selection updates every row.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class CrankSizeListContent(
    private val activity: EquipmentManagementActivity,
    private val isShowCustomCrankSize: MutableState<Boolean>,
    private val crankSize: MutableState<Double>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val vm = activity.viewModel
        scope.item {
            CrankSizeItemContent(activity, isShowCustomCrankSize, crankSize)
        }
        val crankSizeList = vm.crankSizeList
        scope.items(count = crankSizeList.size) { index ->
            CrankSizeListItem(crankSizeList, activity, crankSize, index)
        }
    }
}
