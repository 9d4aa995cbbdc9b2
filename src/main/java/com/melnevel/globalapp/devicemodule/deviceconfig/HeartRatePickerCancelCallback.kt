/*
 * Adapts onCancel to a no-argument function that only calls it.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

internal class HeartRatePickerCancelCallback(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
