/*
 * Returns the chosen preset size to the caller under the "wheelSize" extra, then finishes the
 * activity.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal class TierSizeRowClickHandler(
	private val activity: WheelSizeSelectActivity,
	private val pair: Pair<Int, String>
) : () -> Unit {
	override fun invoke() {
		activity.intent.putExtra("wheelSize", pair.first)
		with(activity) { 
			setResult(-1, intent) 
		}
		activity.finish()
	}
}
