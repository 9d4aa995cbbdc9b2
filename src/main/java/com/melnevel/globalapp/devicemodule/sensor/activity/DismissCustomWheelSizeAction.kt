/*
 * Clears the shared custom wheel size visibility flag, which hides that input when invoked.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

internal class DismissCustomWheelSizeAction(
	private val isShowCustomWheelSizeState: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		isShowCustomWheelSizeState.value = false
	}
}
