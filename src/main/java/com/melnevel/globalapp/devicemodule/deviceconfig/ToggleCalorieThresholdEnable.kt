/*
 * Callback that negates the model's current calorieThresholdEnable; its Boolean argument is
 * unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class ToggleCalorieThresholdEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.calorieThresholdEnable = !model.calorieThresholdEnable
    }
}
