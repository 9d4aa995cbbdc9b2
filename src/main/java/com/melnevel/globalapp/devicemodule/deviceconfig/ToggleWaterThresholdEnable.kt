/*
 * Callback that negates the model's current waterThresholdEnable; its Boolean argument is unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class ToggleWaterThresholdEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.waterThresholdEnable = !model.waterThresholdEnable
    }
}
