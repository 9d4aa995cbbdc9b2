package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error: clears the running flag of the auto sleep request.
 */
internal suspend fun FunctionConfigViewModel.autoSleepSwitchCatch(collector: FlowCollector<Boolean?>, e: Throwable) {
    // The error is not inspected; every failure clears the flag.
    isRequesting.postValue( false)
}
