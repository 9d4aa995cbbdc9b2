/*
 * Shared zero-argument action that does nothing, for callback slots needing a value.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
