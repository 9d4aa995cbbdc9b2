/*
 * Action with no arguments that asks the activity to check live-track status through the given
 * handler, passing an OpenBroadcastAction as its second argument.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class CheckLiveTrackAction(
    private val activity: DeviceFunctionDetailActivity,
    private val indexedHandler: DeviceBleManagerHandler
) : () -> Unit {

    override fun invoke() {
        activity.checkLiveTrackStatus(indexedHandler, OpenBroadcastAction(activity))
    }
}
