/*
 * Suspend action that makes the bottom drawer follow the drawer type: DrawerType.Null closes it,
 * and any other type opens it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState

internal class WarningConfigDrawerToggle(
	private val drawerState: BottomDrawerState,
	private val drawerType: MutableState<DrawerType>
) {
	suspend operator fun invoke() {
		// open and close are suspending, so this returns only after the drawer call completes.
		if (BottomDrawerTypeProvider.currentDrawerType(drawerType) == DrawerType.Null) {
			drawerState.close()
		} else {
			drawerState.open()
		}
	}
}
