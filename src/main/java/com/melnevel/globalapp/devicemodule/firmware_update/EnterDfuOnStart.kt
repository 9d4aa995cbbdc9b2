/*
 * Marks the view model as requesting when the enter-DFU flow starts.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Byte>.enterDfuOnStart(activity: UpdateFirmwareActivity) {
    activity.viewModel.isRequesting.postValue(true)
}
