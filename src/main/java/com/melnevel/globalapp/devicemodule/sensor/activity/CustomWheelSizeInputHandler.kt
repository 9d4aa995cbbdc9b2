package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.compose.runtime.MutableState

internal class CustomWheelSizeInputHandler(
	private val wheelSizeState: MutableState<Int>
) : Function1<String, Unit> {
	/**
	 * A leading sign is accepted, so "-5" gives -5. Spaces or values outside the Int range give 0.
	 */
	override fun invoke(text: String) {
		// Input that is not a number counts as 0
		val wheelSize: Int = text.toIntOrNull()
			?: 0
		wheelSizeState.value = wheelSize
	}
}
