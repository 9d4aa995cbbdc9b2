/*
 * Click handler for a preset crank-size row: it stores that size on the edited equipment and in
 * the shared selection state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

/** Selects a crank size from the list. */
internal class CrankSizeItemClick(
    private val activity: EquipmentManagementActivity,
    private val size: Double,
    private val crankSize: MutableState<Double>,
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        // Requires editingEquipmentBean to be non-null, since !! throws otherwise.
        vm.editingEquipmentBean!!.crankLength = size
        crankSize.value = size
    }
}
