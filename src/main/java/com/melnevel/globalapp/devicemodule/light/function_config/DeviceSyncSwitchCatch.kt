package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error: clears the running flag of the device sync request.
 */
internal suspend fun FunctionConfigViewModel.deviceSyncSwitchCatch(collector: FlowCollector<Boolean?>, e: Throwable) {
    // Clears the flag on failure; this handler does not report the error.
    isRequesting.postValue(false)
}
