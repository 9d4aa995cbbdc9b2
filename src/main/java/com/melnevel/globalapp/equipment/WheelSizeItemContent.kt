package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 轮径选择列表项内容适配器类
 * 用于在LazyColumn中渲染轮径选择项
 */
internal class WheelSizeItemContent(
    val tierSizePairs: List<Pair<Int, String>>,
    val activity: EquipmentManagementActivity,
    val wheelSize: MutableState<Int>,
) {
    /** The row at [index], marked selected if it matches the current wheel size. */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index stays in range because the item count comes from this same list.
        val pair: Pair<Int, String> = tierSizePairs[index]
        // Pairs that share a value are all shown as selected.
        val selected = pair.first == wheelSize.value
        // A new click action only when activity, pair or state changed, so the row keeps the same
        // callback instance.
        val onClick = remember(activity, pair, wheelSize) { WheelSizeOptionAction(activity, pair, wheelSize) }
        activity.ItemWheelSizeRow(pair.second, pair.first, selected, WheelSizeRowClickAction(onClick))
    }
}
