package com.melnevel.globalapp.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

/**
 * 轮径选择列表项内容适配器类
 * 用于在LazyColumn中渲染轮径选择项
 */
internal class WheelSizeItemContent(
    val tierSizePairs: List<Pair<Int, String>>,
    val activity: EquipmentManagementActivity,
    val wheelSize: MutableState<Int>,
    val dirty: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Skips the row when its index is unchanged; otherwise it rebuilds the row and marks it
     * selected if it matches the current wheel size.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // 根据下标是否变化决定能否跳过本次重组
        var itemDirty = changed
        // Index flags are filled in only when the caller left them unset: 0x20 if the index
        // changed, 0x10 if not.
        if ((changed and 0x70) == 0) {
            itemDirty = itemDirty or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Skipping needs the unchanged-index pattern and a composer that allows skipping.
        if ((itemDirty and 0x2d1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key is the same one this lambda is registered under in
                // WheelSizeLazyColumnContent.
                traceEventStart(
                    1533930212, changed, -1,
                    "com.melnevel.globalapp.equipment.EquipmentManagementActivity.EquipmentManagementWheelSize.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EquipmentManagementActivity.kt:1038)"
                )
            }
            // The index stays in range because the item count comes from this same list.
            val pair: Pair<Int, String> = tierSizePairs.get(index)
            val text: String = pair.second
            val sizeValue = pair.first
            val value = pair.first
            // Pairs that share a value are all shown as selected.
            val selected = value == wheelSize.value

            // 轮径选择项点击事件处理
            composer.startReplaceableGroup(1618982084)
            sourceInformation(composer, "C(remember)P(1,2,3):Composables.kt#9igjgp")
            // Build a new click action only when activity, pair or state changed, so the row keeps
            // the same callback instance.
            val invalid = composer.changed(activity) or composer.changed(pair) or composer.changed(wheelSize)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = WheelSizeItemClickAction(
                    activity,
                    pair,
                    wheelSize
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()

            @Suppress("UNCHECKED_CAST")
            activity.ItemWheelSizeRow(
                text, sizeValue, selected, onClick as Function0<Unit>, composer,
                (dirty shl 12) and 57344,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
