package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function1

/**
 * 轮径选择界面LazyColumn内容适配器类
 * 用于构建包含头部和轮径列表的完整选择界面
 */
internal class WheelSizeLazyColumnContent(
    val activity: EquipmentManagementActivity,
    val isShowCustomWheelSize: MutableState<Boolean>,
    val dirty: Int,
    val wheelSize: MutableState<Int>
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // Header is added before the list, so it is always the first item.
        lazyListScope.item(
            null, null,
            composableLambdaInstance(
                1659306852, true,
                WheelSizeHeaderContent(activity, isShowCustomWheelSize, dirty, wheelSize)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // The list is read once, so the item count and lookups use the same list.
        val tierSizePairs =
            (activity.viewModel as EquipmentManagementViewModel).tierSizePairs
        // With no key, items are identified by position only.
        lazyListScope.items(
            count = tierSizePairs.size,
            key = null,
            contentType = { null },
            itemContent = composableLambdaInstance(
                1533930212,
                true,
                WheelSizeItemContent(tierSizePairs, activity, wheelSize, dirty)
            ) as @Composable LazyItemScope.(index: Int) -> Unit
        )
    }
}
