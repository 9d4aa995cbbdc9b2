/*
 * Sets the shared visibility flag to true so the custom wheel size input appears.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

internal class ShowCustomWheelSizeAction(
	private val isShowCustomWheelSizeState: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		isShowCustomWheelSizeState.value = true
	}
}
