package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow start: marks the auto sleep request as running.
 */
internal suspend fun FunctionConfigViewModel.autoSleepSwitchStart(collector: FlowCollector<Boolean?>) {
    // Same running flag as the light, low and sync requests.
    isRequesting.postValue(true)
}
