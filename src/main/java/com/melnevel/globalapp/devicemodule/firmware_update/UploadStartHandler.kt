/*
 * Start callback for the upload flow that logs, then calls the activity's startStates with 1 and
 * ignores the collector.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class UploadStartHandler(private val activity: UpdateFirmwareActivity){
    suspend operator fun invoke(collector: FlowCollector<Byte>) {
        LogUtils.d("onStart")
        activity.startStates(1)
    }

}
