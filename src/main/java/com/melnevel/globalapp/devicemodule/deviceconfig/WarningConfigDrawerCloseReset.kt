/*
 * Suspend action that resets the drawer type to DrawerType.Null only when the bottom drawer is
 * already closed.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.MutableState

internal class WarningConfigDrawerCloseReset(
	private val drawerState: BottomDrawerState,
	private val drawerType: MutableState<DrawerType>
) {
	suspend operator fun invoke() {
		// While the drawer is open, the current drawer type is left unchanged.
		if (drawerState.isClosed) {
			BottomDrawerTypeProvider.setCurrentDrawerType(
				drawerType,
				DrawerType.Null
			)
		}
	}
}
