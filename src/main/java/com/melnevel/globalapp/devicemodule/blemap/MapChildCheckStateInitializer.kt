/*
 * Supplies a fresh Compose state for a map child's checkbox; each call returns a new holder
 * starting at Off.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

internal object MapChildCheckStateInitializer : () -> MutableState<ToggleableState> {
    override fun invoke(): MutableState<ToggleableState> {
        return mutableStateOf(ToggleableState.Off)
    }
}
