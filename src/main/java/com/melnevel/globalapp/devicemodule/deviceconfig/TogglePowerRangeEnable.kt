/*
 * Callback that negates the model's current powerRangeEnable; its Boolean argument is unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class TogglePowerRangeEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.powerRangeEnable = !model.powerRangeEnable
    }
}
