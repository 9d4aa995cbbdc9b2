/*
 * Runs the follow-up work after an activity is deleted. It finds the matching entry in the BLE
 * handler's activity list and marks its FIT file status as UserDelete. It then clears the local
 * sport-detail cache for the ride. Finally, it posts an EditSportDetailsDataEvent so other screens
 * can react to the deletion.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.SportHelper
import com.melnevel.globalapp.main.bean.MyActivityBean

internal suspend fun deleteActivityResult(
    success: Boolean,
    fragment: MyActivityListFragment,
    sportsDetailHelper: SportHelper,
    rideId: Int,
    currDeleteActivityBean: MyActivityBean.ActivityBean,
) {
    val item: ActivityListBean? = fragment.viewModel?.currBleManagerHandler?.mActivityLists?.firstOrNull {
        LogUtils.d("it.activity.localTime = ${it.activity.localTime}  bean.fileId = ${currDeleteActivityBean.fileId}, ${currDeleteActivityBean.distance}, ${currDeleteActivityBean.startTime}")
        // Entries with a real rideId (not null and not -1) match on rideId. Entries without one
        // fall back to comparing the activity's localTime with the bean's fileId, so an entry with
        // rideId -1 and localTime 123 matches a bean with fileId 123.
        val flag = if (it.rideId != null && it.rideId != -1) {
            it.rideId == rideId
        } else {
            it.activity.localTime == currDeleteActivityBean.fileId
        }
        flag
    }
    // A null viewModel, handler or list, or no match, leaves item null and skips only the status
    // update; the cache clear and the event below still run.
    if (item != null) {
        fragment.viewModel?.currBleManagerHandler?.setActivityFitFileStatus(item, ActivityFileStatus.UserDelete)
    }
    sportsDetailHelper.deleteActivityCache(rideId)//删除运动后清除本地缓存
    EditSportDetailsDataEvent.post(EditSportDetailsDataEvent(rideId, true, fitId = currDeleteActivityBean.fileId))
}
