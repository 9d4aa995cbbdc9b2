/*
 * Applies a team frequency switch result to the view model's stored switch state.
 */
package com.melnevel.globalapp.devicemodule.light.function_config

internal suspend fun FunctionConfigViewModel.handleTeamFreqSwitchResult(value: Boolean?, isOpen: Boolean) {
    // A null or false result keeps the previous state.
    if (value == true) {
        teamFreqSwitchState = isOpen
    }
}
