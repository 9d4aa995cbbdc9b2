/*
 * Callback that flips supplyThresholdEnable on the given view model each time it is called.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class WarningConfigSupplyThresholdLambda: (Boolean) -> Unit {

    private val model: ConfigViewModel

    constructor(model: ConfigViewModel) {
        this.model = model
    }

    /**
     * The Boolean argument is ignored, so two calls with true leave the flag where it started.
     */
    override fun invoke(p1: Boolean) {
        model.supplyThresholdEnable = !model.supplyThresholdEnable
    }
}
