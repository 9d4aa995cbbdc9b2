package com.melnevel.globalapp.devicemodule.light.function_config

/**
 * Applies the auto light state once the device confirmed the change.
 */
internal suspend fun FunctionConfigViewModel.autoLightSwitchCollect(value: Boolean?, isOpen: Boolean) {
    // Null and false both leave the stored state unchanged; only true applies it.
    if (value == true) {
        autoLightSwitchState = isOpen
    }
}
