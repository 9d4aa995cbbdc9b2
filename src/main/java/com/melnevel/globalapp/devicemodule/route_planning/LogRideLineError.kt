/*
 * Error handler for a flow of ride description and track pairs; it only logs the throwable at
 * debug level and emits nothing to the collector.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class LogRideLineError  {

    suspend operator fun invoke(collector: FlowCollector<Pair<RideActivityDescriptionBean, RideActivityTrackDataBean?>>, e: Throwable) {
        LogUtils.d("requestRideLine error $e")
    }
}
