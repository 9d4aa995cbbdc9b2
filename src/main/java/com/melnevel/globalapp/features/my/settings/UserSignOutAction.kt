/*
 * Signs the user out: raises the busy flag around a device disconnect, then runs the shared
 * log-off routine.
 */
package com.melnevel.globalapp.features.my.settings

import com.melnevel.globalapp.common.CommonTools
import com.melnevel.globalapp.common.LogUtils

class UserSignOutAction(
    private val activity: SettingsActivity
) {
    suspend fun execute() {
        activity.viewModel.isRequesting.postValue(true)
        // A null service skips the disconnect; log-off still runs.
        activity.viewModel.igpDeviceService?.disconnectAllDeviceNotClearData()
        activity.viewModel.isRequesting.postValue(false)
        LogUtils.d("----disconnectDevice----logOff")
        CommonTools.logOff(activity)
    }
}
