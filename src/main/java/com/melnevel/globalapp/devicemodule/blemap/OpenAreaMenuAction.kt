/*
 * Opens the area dropdown by setting its shared expanded state to true.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

/**
 * BLE Map open menu action
 */
class OpenAreaMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
