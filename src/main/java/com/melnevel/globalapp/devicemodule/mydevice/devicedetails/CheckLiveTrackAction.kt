/*
 * No-argument callback that has the activity check live-track status with the given handler,
 * passing along an action that opens the broadcast screen.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class CheckLiveTrackAction(
    private val activity: DeviceDetailsActivity,
    private val handler: DeviceBleManagerHandler,
    private val context: DeviceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        activity.checkLiveTrackStatus(handler, OpenBroadcastAction(activity, context))
    }
}
