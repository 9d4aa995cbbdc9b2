package com.melnevel.globalapp.devicemodule.light.light_mode

import com.melnevel.blelib.bean.PeripheralLightApp

/**
 * No-op default callback for sub-type selection.
 */
internal val LightModeSettingSubtypeSelected: (PeripheralLightApp.BLE_LIGHT_CUSTOM_SUBTYPE) -> Unit =
    {
    }
