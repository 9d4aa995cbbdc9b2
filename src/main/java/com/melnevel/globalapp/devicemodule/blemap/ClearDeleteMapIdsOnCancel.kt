/*
 * Cancel callback that discards the pending delete map ids by nulling them.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class ClearDeleteMapIdsOnCancel(
    private val activity: BleMapManagementActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteMapIds = null
    }
}
