/*
 * Raises the request flag when the manual flow starts; the collector and error handler clear it
 * again.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.core.DeviceManualBean
import kotlinx.coroutines.flow.FlowCollector

internal class GuideListStart(private val activity: DeviceDetailsActivity) {
    suspend fun FlowCollector<DeviceManualBean>.invoke() {
        activity.viewModel.isRequesting.postValue(true)
    }
}
