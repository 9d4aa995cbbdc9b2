/*
 * Forwards a cancel action to the onCancel callback and does nothing else.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class SpeedPickerCancel(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}
