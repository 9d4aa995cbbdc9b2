/*
 * Checks the connected device before creating a group. The device must be ready, must not be in
 * the free cycling status, and must have a GPS position other than 0,0. The view model then
 * creates the group at the device's position and course. On success, the main BLE handler stores
 * the group id and interval and starts tracking, the dialog closes and the group track screen
 * opens.
 */
package com.melnevel.globalapp.main

import android.widget.Toast
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.grouptrack.GroupTrackActivity

// 创建群组跟踪：与加入相同，设备需已开始骑行并有定位
internal suspend fun createGroupTrack(mainManager: IGPDeviceManager?, activity: MainActivity, nickName: String, interval: Int) {
    if (mainManager == null || !mainManager.isReady) {
        Toast.makeText(activity, activity.getString(R.string.connect_first), Toast.LENGTH_SHORT).show()
        return
    }
    // A null status reply is rejected below with the same prerequisite toast.
    val read = mainManager.readDeviceStatus().await()
    // Only a position where both latitude and longitude are exactly 0.0 counts as no fix. A single
    // zero coordinate passes.
    if (read == null || read?.devCyclingStatusMsg?.devCyclingStatus == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE
        || (read?.devGpsMsg?.latitude == 0.0 && read.devGpsMsg?.longitude == 0.0)
    ) {
        Toast.makeText(activity, activity.getString(R.string.prerequisite_needed), Toast.LENGTH_SHORT).show()
        return
    }
    activity.viewModel.createGroup(nickName, read!!.devGpsMsg.latitude, read.devGpsMsg.longitude, read.rtDataMsg.course,
        onSuccess = { groupId ->
            activity.viewModel.igpDeviceService?.getMainBleManagerHandler()?.let {
                // The id and interval are saved before tracking starts. If no handler exists,
                // neither step runs, but the dialog still closes and the screen still opens.
                it.saveGroupTrackInformation(groupId, interval)
                it.startGroupTrack()
            }
            activity.viewModel.isShowCreateGroupTrackDialog = false
            GroupTrackActivity.launch(activity)
        },
        onFailure = { message ->
            // A refusal shows the server's message; no reply shows the network message.
            Toast.makeText(activity, message ?: activity.getString(R.string.the_current_network_is_unstable), Toast.LENGTH_SHORT).show()
        }
    )
}
