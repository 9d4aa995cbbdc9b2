/*
 * Callback that negates the model's current heartRateRangeEnable; its Boolean argument is unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class ToggleHeartRateRangeEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.heartRateRangeEnable = !model.heartRateRangeEnable
    }
}
