/*
 * Shared zero-argument callback that does nothing, for slots that require a function.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
