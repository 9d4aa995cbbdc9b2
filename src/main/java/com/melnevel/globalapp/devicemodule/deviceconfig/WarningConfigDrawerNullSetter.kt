/*
 * Suspend action that unconditionally sets the shared drawer-type state to DrawerType.Null;
 * WarningConfigLaunchDrawerNullSetter runs it in a coroutine.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class WarningConfigDrawerNullSetter(
	private val drawerType: MutableState<DrawerType>
) {
	suspend operator fun invoke() {
		BottomDrawerTypeProvider.setCurrentDrawerType(
			drawerType,
			DrawerType.Null
		)
	}
}
