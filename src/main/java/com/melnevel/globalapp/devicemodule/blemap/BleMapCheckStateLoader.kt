/*
 * Refreshes the shared check state by running updateCheckState with the activity and that state on
 * the IO dispatcher.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BleMapCheckStateLoader(
    private val activity: BleMapManagementActivity,
    private val checkState: MutableState<ToggleableState>
) {
    /**
     * Suspends the caller until updateCheckState returns on the IO dispatcher.
     */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            updateCheckState(activity, checkState)
        }
    }
}
