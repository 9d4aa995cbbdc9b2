/*
 * Builds the wheel-size picker list: a WheelSizeItem header, then one WheelSizeItemContent row per
 * entry of the view model's tierSizePairs, sharing the custom-input and selected-size states.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * 轮径选择界面LazyColumn内容适配器类
 * 用于构建包含头部和轮径列表的完整选择界面
 */
internal class WheelSizeLazyColumnContent(
    val activity: EquipmentManagementActivity,
    val isShowCustomWheelSize: MutableState<Boolean>,
    val wheelSize: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val header = WheelSizeItem(activity, isShowCustomWheelSize, wheelSize)
        lazyListScope.item { header(this) }
        val tierSizePairs = activity.viewModel.tierSizePairs
        val row = WheelSizeItemContent(tierSizePairs, activity, wheelSize)
        // Rows are addressed by index, so an empty tierSizePairs leaves only the header.
        lazyListScope.items(count = tierSizePairs.size) { index -> row(this, index) }
    }
}
