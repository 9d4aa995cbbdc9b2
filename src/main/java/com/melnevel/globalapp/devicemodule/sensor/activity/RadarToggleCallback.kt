/*
 * Boolean callback that ignores the toggle value passed in and does nothing.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

internal object RadarToggleCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
