/*
 * Callback that negates the model's current distanceThresholdEnable; its Boolean argument is
 * unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class ToggleDistanceThresholdEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.distanceThresholdEnable = !model.distanceThresholdEnable
    }
}
