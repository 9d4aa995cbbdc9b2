/*
 * Collapses the dropdown, then switches the view model into select mode, which makes the
 * navigation icon show the cancel button.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

/**
 * BLE Map enter select mode action
 */
class EnterSelectModeAction(
    private val activity: BleMapManagementActivity,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        activity.viewModel.isSelectMode = true
    }
}
