/*
 * Click callback that hands back navigation to the activity's back handling.
 */
package com.melnevel.globalapp.equipment

internal class WheelSizeBackAction(
	private val activity: EquipmentManagementActivity,
) : () -> Unit {
	override fun invoke() {
		activity.onBackPressed()
	}
}
