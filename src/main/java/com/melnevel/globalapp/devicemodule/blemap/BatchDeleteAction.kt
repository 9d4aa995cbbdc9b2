package com.melnevel.globalapp.devicemodule.blemap

/**
 * BLE Map batch delete action
 */
class BatchDeleteAction(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        // No selection check happens here, so an empty selection still reaches batchDelete.
        activity.viewModel.batchDelete()
    }
}
