/*
 * Closes the area dropdown by setting its shared expanded state to false.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

/**
 * BLE Map close menu action
 */
class CloseAreaMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
