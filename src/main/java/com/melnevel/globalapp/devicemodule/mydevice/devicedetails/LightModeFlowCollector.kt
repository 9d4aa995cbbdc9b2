/*
 * Refreshes all light modes through readAllLightMode each time the flow emits true; false values
 * are ignored.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流收集器
 */
internal class LightModeFlowCollector(private val lightModeCardHelper: LightModeCardHelper) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value)
            lightModeCardHelper.readAllLightMode()
    }
}
