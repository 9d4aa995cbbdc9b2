package com.melnevel.globalapp.devicemodule.blemap

/**
 * BLE Map navigate back action
 */
class NavigateBackAction(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        // Uses the activity's normal back handling instead of finishing it.
        activity.onBackPressed()
    }
}
