/*
 * Clears the request flag when the manual flow fails; the cause is neither inspected nor rethrown.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.core.DeviceManualBean
import kotlinx.coroutines.flow.FlowCollector

internal class GuideListError(private val activity: DeviceDetailsActivity) {
    suspend fun FlowCollector<DeviceManualBean>.invoke(cause: Throwable) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
