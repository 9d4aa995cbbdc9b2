/*
 * No-argument callback that hands the activity to BottomDrawerTypeProvider.invokeBack.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class WarningConfigBackAction(
	private val activity: WarningConfigActivity
) : () -> Unit {
	override fun invoke() {
		BottomDrawerTypeProvider.invokeBack(activity)
	}
}
