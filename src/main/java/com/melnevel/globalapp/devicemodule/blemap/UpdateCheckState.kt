/*
 * Works out the select-all checkbox state by comparing how many ids are selected with the size of
 * the list.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState

internal fun updateCheckState(
    activity: BleMapManagementActivity,
    checkState: MutableState<ToggleableState>
) {
    val likedIds = activity.viewModel.temporaryMapIds
    val computerList = activity.viewModel.computerList

    checkState.value = if (likedIds.isNullOrEmpty()) ToggleableState.Off
    else {
        // Only the sizes are compared. With a list of 3, selecting 3 gives On and selecting 2
        // gives Indeterminate. Any selection against a null or empty list gives Indeterminate.
        if (computerList.isNullOrEmpty() || likedIds.size != computerList.size) ToggleableState.Indeterminate
        else ToggleableState.On
    }
}
