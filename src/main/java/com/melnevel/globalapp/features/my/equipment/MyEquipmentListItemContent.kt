/*
 * Renders one row of the equipment list: it takes the bean at the given index and hands it to the
 * activity's MyEquipmentItem, passing along the retired flag and all five row callbacks unchanged.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.equipment.EquipmentBean

internal class MyEquipmentListItemContent(
    private val items: List<EquipmentBean>,
    private val activity: MyEquipmentActivity,
    private val isRetired: Boolean,
    private val onEditClick: (EquipmentBean) -> Unit,
    private val onResetMillage: (EquipmentBean) -> Unit,
    private val onRecoveryClick: (EquipmentBean) -> Unit,
    private val onDeleteClick: (EquipmentBean) -> Unit,
    private val onSelectedEquipmentClick: (EquipmentBean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if index falls outside 0 until items.size, so the list's item count
        // must match items.size.
        val item = items[index]
        activity.MyEquipmentItem(
            item,
            isRetired,
            onEditClick,
            onResetMillage,
            onRecoveryClick,
            onDeleteClick,
            onSelectedEquipmentClick
        )

    }
}
