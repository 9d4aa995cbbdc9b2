package com.melnevel.globalapp.devicemodule.light.function_config

import com.melnevel.blelib.bean.PeripheralLightApp

/**
 * Applies the auto sleep state once the device confirmed the change.
 */
internal suspend fun FunctionConfigViewModel.autoSleepSwitchCollect(
    value: Boolean?,
    flag: PeripheralLightApp.BLT_SMT_CFG_STATUS
) {
    // Only a true reply applies the flag; null or false keep the previous state.
    if (value == true) {
        autoSleepSwitchState = flag
    }
}
