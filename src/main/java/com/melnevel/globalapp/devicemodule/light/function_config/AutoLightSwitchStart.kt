package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow start: marks the auto light request as running.
 */
internal suspend fun FunctionConfigViewModel.autoLightSwitchStart(collector: FlowCollector<Boolean?>) {
    // Set at flow start, so the flag is on before any device reply.
    isRequesting.postValue(true)
}
