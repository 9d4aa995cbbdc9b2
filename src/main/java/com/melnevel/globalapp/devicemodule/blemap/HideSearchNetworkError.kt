/*
 * Callback that clears the viewModel's search network error flag when invoked.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class HideSearchNetworkError(
    private val activity: BleMapManagementActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isSearchNetworkError = false
    }
}
