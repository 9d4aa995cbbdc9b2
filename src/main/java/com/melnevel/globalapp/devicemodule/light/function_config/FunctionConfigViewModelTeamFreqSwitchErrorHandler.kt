/*
 * Error path for a team frequency switch request: it posts false to isRequesting and leaves the
 * switch state unchanged.
 */
package com.melnevel.globalapp.devicemodule.light.function_config

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FunctionConfigViewModel.handleTeamFreqSwitchError(
    collector: FlowCollector<Boolean>,
    error: Throwable
) {
    isRequesting.postValue(false)
}
