/*
 * Start handler for the update-status flow; it only logs and emits nothing.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UpdateFirmwareViewModel.UpdateStatusBean>.checkUpdateOnStart() {
    LogUtils.d("onStart")

}
