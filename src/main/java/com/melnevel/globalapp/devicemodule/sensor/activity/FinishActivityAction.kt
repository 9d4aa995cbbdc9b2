/*
 * Finishes the wheel size activity when invoked, without setting a result.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal class FinishActivityAction(
	private val activity: WheelSizeSelectActivity
) : Function0<Unit> {
	override fun invoke() {
		activity.finish()
	}
}
