/*
 * Finishes a delete once its result arrives. On false it only clears the requesting flag. On true
 * it marks the matching local activity as deleted by the user and drops the cached data. It then
 * refreshes the Flutter list, posts an edit event and closes the screen.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.bus.event.EditSportDetailsDataEvent
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

class DeleteActivityResultHandler(
    private val activity: SportsDetailActivity
) {
    suspend fun handle(data: Boolean) {
        if (!data) {
            activity.viewModel.isRequesting.postValue(false)
            return
        }
        var itemBean: ActivityListBean? = null
        // Match by ride id when one is known, otherwise by the FIT file's local time
        activity.viewModel.currBleManagerHandler?.mActivityLists?.firstOrNull {
            // A null rideId and -1 both fall back to matching on the FIT id, and -1 is what
            // DeleteActivityRequest sends for a missing id.
            if (activity.rideId != null && activity.rideId != -1) {
                it.rideId == activity.rideId
            } else {
                it.activity.localTime == activity.viewModel.mFitId
            }
        }?.let {
            itemBean = it
        }
        itemBean?.let {
            activity.viewModel.currBleManagerHandler?.setActivityFitFileStatus(
                it,
                ActivityFileStatus.UserDelete
            )
        }
        // Unlike in the request, a missing ride id becomes 0 in the cache, list refresh and event
        // calls.
        activity.viewModel.deleteActivityCache(activity.rideId ?: 0)
        SportDetailAnalysis.logSportEvent(69)
        activity.refreshFlutterActivityList(
            true,
            "",
            activity.rideId ?: 0,
            0
        )
        EditSportDetailsDataEvent.post(
            EditSportDetailsDataEvent(
                activity.rideId ?: 0,
                true,
                fitId = activity.viewModel.mFitId
            )
        )
        activity.viewModel.isRequesting.postValue(false)
        activity.finish()
    }
}
