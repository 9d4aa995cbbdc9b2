package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error: clears the running flag of the auto low request.
 */
internal suspend fun FunctionConfigViewModel.autoLowSwitchCatch(collector: FlowCollector<Boolean?>, e: Throwable) {
    // Clears the shared flag on any error, whatever its type.
    isRequesting.postValue(false)
}
