/*
 * Joins a group track only when the main device reports a non-free cycling status and a GPS
 * position. The join request then sends that position and course. On success it saves the group
 * locally, starts tracking and opens the group track screen.
 */
package com.melnevel.globalapp.main

import android.widget.Toast
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.globalapp.R
import com.melnevel.globalapp.grouptrack.GroupTrackActivity

// 加入群组跟踪，验证是启动后才能点击按钮
internal suspend fun joinGroupTrack(mainManager: IGPDeviceManager?, activity: MainActivity, groupId: String) {
    // The manager must be non-null, and the status read is awaited so the checks below see a
    // finished result.
    val readDeviceStatus = mainManager!!.readDeviceStatus()
    val read = readDeviceStatus.await()
    //启动后才能点击
    val devCyclingStat = read?.devCyclingStatusMsg?.devCyclingStatus
    // A missing status and the free status both stop here with the same prerequisite toast.
    if (read == null || devCyclingStat == DevStatus.DEV_CYCLING_STATUS.DEV_CYCLING_STATUS_FREE) {
        Toast.makeText(activity!!, activity!!.getString(R.string.prerequisite_needed), Toast.LENGTH_SHORT).show()
        return
    }
    // Only both coordinates at exactly 0.0 count as no fix: latitude 0.0 with longitude 12.5
    // passes.
    if (read?.devGpsMsg?.latitude == 0.0 && read.devGpsMsg?.longitude == 0.0) {
        Toast.makeText(activity!!, activity!!.getString(R.string.prerequisite_needed), Toast.LENGTH_SHORT).show()
        return
    }
    activity.viewModel.joinGroup(groupId, read!!.devGpsMsg.latitude,read.devGpsMsg.longitude,read.rtDataMsg.course,
        onSuccess = {

            val mainBleMgr = activity?.viewModel?.igpDeviceService?.getMainBleManagerHandler()
            mainBleMgr?.let {
                // 保存到本地
                it.saveGroupTrackInformation(groupId,
                    1
                )
                it.startGroupTrack()
            }
            //关闭加入群组弹框
            activity.viewModel.isShowCreateGroupTrackDialog = false
            // 跳转到跟踪小组页面
            GroupTrackActivity.launch(activity);
        },
        onFailure = { code: Int, error: String ->
            when (code) {
                // Only these two codes show the server's error text, and any other code fails
                // silently.
                5200
                ,5201-> Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()

            }
        }
    )
}
