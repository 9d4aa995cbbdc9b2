/*
 * Function object that forwards each invocation to the wrapped click handler.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal class DeleteButtonClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
