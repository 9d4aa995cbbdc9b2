package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState

internal class SelectAllToggle(
    private val activity: BleMapManagementActivity,
    private val checkState: MutableState<ToggleableState>
) : () -> Unit {
    /**
     * On clears the selection; Off or Indeterminate selects everything.
     */
    override fun invoke() {
        when (checkState.value) {
            ToggleableState.On -> {
                activity.viewModel.temporaryMapIds.clear()
            }

            else -> {
                // Throws if computerList is null. The filter skips ids already selected, so with
                // 2 of 5 selected only 3 are added.
                activity.viewModel.temporaryMapIds.addAll(( activity.viewModel.computerList!!).filter {
                    !activity.viewModel.temporaryMapIds.contains(
                        it
                    )
                })
            }
        }
    }
}
