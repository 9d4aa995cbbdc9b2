/*
 * Builds the two entries of an equipment item's dropdown menu, one for retired status and one for
 * delete; each runs its optional callback and then closes the menu through the shared expanded
 * state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DropdownMenuContent(
    private val onRetiredStatusChange: ((String, Int) -> Unit)?,
    private val equipmentBean: EquipmentBean,
    private val expanded: MutableState<Boolean>,
    private val onItemDelete: ((String) -> Unit)?,
    private val retiredItemContent: @Composable RowScope.() -> Unit,
    private val deleteItemContent: @Composable RowScope.() -> Unit
) {
    /**
     * Declared as a ColumnScope extension operator so it can be called inside a dropdown's column
     * content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Both items send a null id as an empty string, and still close the menu when no callback
        // is given.
        DropdownMenuItem(
            onClick = {
                onRetiredStatusChange?.invoke(
                    equipmentBean.id ?: "",
                    equipmentBean.isRetired.toggle()
                )
                expanded.value = false
            },
            content = retiredItemContent
        )
        DropdownMenuItem(
            onClick = {
                onItemDelete?.invoke(equipmentBean.id ?: "")
                expanded.value = false
            },
            content = deleteItemContent
        )
    }
}
