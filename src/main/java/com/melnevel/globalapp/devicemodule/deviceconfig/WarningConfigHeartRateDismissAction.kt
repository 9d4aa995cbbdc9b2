/*
 * Suspend action that sets the shared drawer-type state to DrawerType.Null;
 * WarningConfigLaunchHeartRateDismiss launches it from a coroutine.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class WarningConfigHeartRateDismissAction(
	private val drawerType: MutableState<DrawerType>
) {
	suspend operator fun invoke() {
		BottomDrawerTypeProvider.setCurrentDrawerType(drawerType, DrawerType.Null)
	}
}
