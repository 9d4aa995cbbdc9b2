/*
 * Hides the custom wheel size input by setting its shared visibility flag to false.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

internal class CloseCustomWheelSizeAction(
	private val isShowCustomWheelSizeState: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		isShowCustomWheelSizeState.value = false
	}
}
