/*
 * Broadcasts light-mode close-or-modify signals through one process-wide shared flow exposed
 * read-only to collectors.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object LightModeManager {
    private val _lightModeCloseOrModifyFlow = MutableSharedFlow<Boolean>()

    val lightModeCloseOrModifyFlow: SharedFlow<Boolean> = _lightModeCloseOrModifyFlow.asSharedFlow()

    suspend fun updateLightModeCloseOrModify(newState: Boolean) {
        // No replay or buffer: emit waits for current collectors, and values sent with none are
        // lost.
        _lightModeCloseOrModifyFlow.emit(newState) // 发射新值
    }
}
