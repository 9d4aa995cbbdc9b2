/*
 * Callback that negates the model's current cadenceRangeEnable; its Boolean argument is unused.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class ToggleCadenceRangeEnable(
    private val model: ConfigViewModel
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        model.cadenceRangeEnable = !model.cadenceRangeEnable
    }
}
