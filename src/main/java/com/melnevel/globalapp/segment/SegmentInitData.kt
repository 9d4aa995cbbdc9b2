/*
 * Logs the view model's ride id, then asks the activity to initialise its data with that id.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.common.LogUtils

class SegmentInitData(private val activity: SegmentActivity) {

    suspend fun load() {
        val rideId = activity.viewModel.rideId
        LogUtils.e("RideId = $rideId")
        activity.initData(rideId)
    }
}
