/*
 * Forwards each invocation to the wrapped click callback, adding no behaviour.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal class ItemWheelSizeRowClickHandler(
	private val onClick: () -> Unit
) : () -> Unit {
	override fun invoke() {
		onClick()
	}
}
