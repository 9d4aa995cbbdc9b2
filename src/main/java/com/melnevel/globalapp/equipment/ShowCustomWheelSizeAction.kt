/*
 * Click callback that sets the shared custom wheel size flag to true, never false.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.MutableState

internal class ShowCustomWheelSizeAction(
	private val isShowCustomWheelSize: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		isShowCustomWheelSize.value = true
	}
}
