/*
 * Callback that drops any pending delete map ids by setting them null.
 */
package com.melnevel.globalapp.devicemodule.blemap

internal class ClearDeleteMapIds(
    private val activity: BleMapManagementActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteMapIds = null
    }
}
