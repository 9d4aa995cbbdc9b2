/*
 * Click handler that asks the activity's viewModel to delete maps.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class DeleteMap(
    private val activity: BleMapManagementActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteMap()
    }
}
