/*
 * Passes each picked time unchanged to the given listener.
 */
package com.melnevel.globalapp.features.club2.createactivity

import java.util.Calendar

internal class TimePickerSelectCallback(
	private val onSelectedTimeListener: (Calendar) -> Unit
) : (Calendar) -> Unit {
	override fun invoke(time: Calendar) {
		onSelectedTimeListener(time)
	}
}
