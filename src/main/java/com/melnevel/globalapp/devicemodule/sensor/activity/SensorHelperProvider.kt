/*
 * Acts as a factory function returning a fresh SensorHelper every call.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import com.melnevel.globalapp.devicemodule.sensor.util.SensorHelper

object SensorHelperProvider : () -> SensorHelper {
    override fun invoke(): SensorHelper { return SensorHelper() }
}
