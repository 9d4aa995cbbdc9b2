/*
 * Range callback that stores the chosen range as the view model's heartRateRange, then sets the
 * shared drawer type to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class WarningConfigHeartRateRangeSelected(
	private val activity: WarningConfigActivity,
	private val drawerType: MutableState<DrawerType>
) : (IntRange) -> Unit {
	override fun invoke(range: IntRange) {
		activity.viewModel.heartRateRange = range
		BottomDrawerTypeProvider.setCurrentDrawerType(drawerType, DrawerType.Null)
	}
}
