/*
 * Click callback that applies a preset's size to the edited equipment and to the shared screen
 * state.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class WheelSizeOptionAction(
	private val activity: EquipmentManagementActivity,
	private val pair: Pair<Int, String>,
	private val wheelSize: MutableState<Int>,
) : () -> Unit {
	override fun invoke() {
		// Needs an equipment under edit; throws otherwise.
		activity.viewModel.editingEquipmentBean!!.wheelSize = pair.first
		wheelSize.value = pair.first
	}
}
