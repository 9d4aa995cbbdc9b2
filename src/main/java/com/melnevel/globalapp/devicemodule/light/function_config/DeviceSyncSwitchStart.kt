package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow start: marks the device sync request as running.
 */
internal suspend fun FunctionConfigViewModel.deviceSyncSwitchStart(collector: FlowCollector<Boolean?>) {
    // Raises the shared running flag that the catch handler lowers on failure.
    isRequesting.postValue(true)
}
