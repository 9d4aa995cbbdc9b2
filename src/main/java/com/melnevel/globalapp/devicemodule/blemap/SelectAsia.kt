/*
 * Callback that selects the Asia region, closes the area flag, reloads the remote list and clears
 * temporaryMapIds.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

/* compiled from: BleMapManagementActivity.kt */
internal class SelectAsia(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.areaType = "asia"
        areaExpanded.value = false
        // Runs after areaType changes, so a fetch that reads it uses "asia".
        activity.viewModel.getRemoteList()
        activity.viewModel.temporaryMapIds.clear()
    }
}
