/*
 * Invoking it calls the activity's onBackPressed, so it can serve as a no-argument back action.
 */
package com.melnevel.globalapp.equipment

class EquipmentManagementCrankSizeBackHandler(private val activity: EquipmentManagementActivity):() -> Unit{
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
