/*
 * A suspend block taking a coroutine scope that pushes the speed sensor settings, but only once
 * the view model has a wheel size.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the sensor once a wheel size is known.
 */
internal class SpeedConfigurationEffect(
    private val fragment: SensorDetailFragment,
    private val isCheckedState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A wheel size of 0 means none is set yet, so nothing is sent.
        if (fragment.sensorViewModel.wheelSize != 0) {
            SpeedConfigurationViewHelper.setSensor(fragment, isCheckedState)
        }
    }
}
