/*
 * Callback that picks the Oceania region, hides the expanded area, reloads the remote list and
 * clears temporaryMapIds.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

/* compiled from: BleMapManagementActivity.kt */
internal class SelectOceania(
    private val activity: BleMapManagementActivity,
    private val areaExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Set first, so the later getRemoteList call can see the new area.
        activity.viewModel.areaType = "oceania"
        areaExpanded.value = false
        activity.viewModel.getRemoteList()
        activity.viewModel.temporaryMapIds.clear()
    }
}
