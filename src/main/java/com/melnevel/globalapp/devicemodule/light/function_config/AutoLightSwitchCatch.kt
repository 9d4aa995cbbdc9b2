package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error: clears the running flag of the auto light request.
 */
internal suspend fun FunctionConfigViewModel.autoLightSwitchCatch(collector: FlowCollector<Boolean?>, e: Throwable) {
    // Every failure clears the flag, whatever the exception is.
    isRequesting.postValue(false)
}
