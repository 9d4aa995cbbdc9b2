/*
 * Marks a request as in progress, disconnects all devices through the view model's device service,
 * clears the flag, then logs the user off.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils

internal suspend fun disconnectAndLogOff(activity: MainActivity) {
    activity.viewModel.isRequesting.postValue(true)
    // Does nothing when no device service is set, and logging off still follows.
    activity.viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
    LogUtils.d("----disconnectDevice----")
    activity.viewModel.isRequesting.postValue(false)
    LogUtils.d("----disconnectDevice----logOff")
    CommonTools.logOff(activity)
}
