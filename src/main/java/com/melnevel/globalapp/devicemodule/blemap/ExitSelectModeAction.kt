package com.melnevel.globalapp.devicemodule.blemap

/**
 * BLE Map exit select mode action
 */
class ExitSelectModeAction(private val activity: BleMapManagementActivity) : () -> Unit {
    override fun invoke() {
        // Leaving select mode also clears the selection; the cast needs a
        // BleMapManagementViewModel.
        activity.viewModel.isSelectMode = false
        activity.viewModel.temporaryMapIds.clear()
    }
}
