/*
 * Range callback that stores the chosen range as the view model's cadenceRange, then sets the
 * shared drawer type to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class WarningConfigCadenceRangeSelected(
	private val activity: WarningConfigActivity,
	private val drawerType: MutableState<DrawerType>
) : (IntRange) -> Unit {
	override fun invoke(range: IntRange) {
		activity.viewModel.cadenceRange = range
		BottomDrawerTypeProvider.setCurrentDrawerType(drawerType, DrawerType.Null)
	}
}
