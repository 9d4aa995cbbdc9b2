/*
 * Callback that negates the model's current speedRangeEnable; its Boolean argument is unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class ToggleSpeedRangeEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.speedRangeEnable = !model.speedRangeEnable
    }
}
