/*
 * Wraps one headlight mode as an item of the mode list.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.viewmodel

import com.melnevel.blelib.bean.PeripheralLight.PERIPHERAL_LIGHT_MODE

data class LightModeInfo(
    val lightMode:PERIPHERAL_LIGHT_MODE
)
