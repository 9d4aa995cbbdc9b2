package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow start: marks the auto low request as running.
 */
internal suspend fun FunctionConfigViewModel.autoLowSwitchStart(collector: FlowCollector<Boolean?>) {
    // All the switch requests shown here share this one running flag.
    isRequesting.postValue( true)
}
