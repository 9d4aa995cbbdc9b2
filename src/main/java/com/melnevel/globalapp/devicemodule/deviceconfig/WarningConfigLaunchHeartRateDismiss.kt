/*
 * Plain () -> Unit callback that launches WarningConfigHeartRateDismissAction in the supplied
 * scope and returns before the drawer type is reset.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WarningConfigLaunchHeartRateDismiss(
	private val scope: CoroutineScope,
	private val drawerType: MutableState<DrawerType>
) : () -> Unit {
	override fun invoke() {
		scope.launch {
			WarningConfigHeartRateDismissAction(drawerType).invoke()
		}
	}
}
