/*
 * Wraps the view model's remote list fetch as a no-argument callback.
 */
package com.melnevel.globalapp.devicemodule.blemap

private class RemoteListRefresh(
    private val activity: BleMapManagementActivity
): () -> Unit {
    override fun invoke() {
        activity.viewModel.getRemoteList()
    }

}
