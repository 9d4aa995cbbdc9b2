/*
 * Shared Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
