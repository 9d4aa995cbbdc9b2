/*
 * Each call creates a new, separate MutableState set to ToggleableState.Off, and the object itself
 * is the factory function.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

object BleMapCheckStateFactory : (() -> MutableState<ToggleableState>) {
    override fun invoke(): MutableState<ToggleableState> {
        return mutableStateOf(ToggleableState.Off)
    }
}
