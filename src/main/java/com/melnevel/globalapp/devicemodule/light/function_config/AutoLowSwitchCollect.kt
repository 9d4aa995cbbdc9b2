package com.melnevel.globalapp.devicemodule.light.function_config

/**
 * Applies the auto low state and time length once the device confirmed the change.
 */
internal suspend fun FunctionConfigViewModel.autoLowSwitchCollect(
    value: Boolean?,
    isOpen: Boolean,
    time: Long
) {
    // State and time length change together, and only on a true reply.
    if (value == true) {
        autoLowSwitchState = isOpen
        autoLowTimeLength = time
    }
}
