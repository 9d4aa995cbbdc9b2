/*
 * Wraps the activity's back press as a plain click callback.
 */
package com.melnevel.globalapp.equipment

class EquipmentManagementBackAction(
    private val activity: EquipmentManagementActivity
) : () -> Unit {
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
