/*
 * One preset row of the crank-size list, checked when its value equals the shared crankSize, with
 * a click handler remembered per activity, size and state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.CrankSizeListItem(
    crankSizeList: List<Double>,
    activity: EquipmentManagementActivity,
    crankSize: MutableState<Double>,
    index: Int,
) {
    val size = crankSizeList[index]
    // Uses exact equality, so a custom 171.0 checks no preset.
    val isCurrent = size == crankSize.value
    activity.ItemCrankSizeRow(
        size = size,
        isChecked = isCurrent,
        onClick = remember(activity, size, crankSize) { CrankSizeItemClick(activity, size, crankSize) },
    )
}
