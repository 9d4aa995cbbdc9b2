/*
 * Handles the answer to the road book delete request. On true it clears the disk cache for the
 * route, shows a success toast, posts list refresh events, sets result 105 and closes the
 * activity. Null or false only logs an event.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.content.Intent
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.RefreshCollectedRoadListEvent
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.cache.AppCacheDiskManager

internal class DeleteRoadBookCallback(private val activity: PlanningRouteDetailActivity) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        if (result == true) {
            activity.roadBookDetailsLogEvent(28)
            // 删除本地缓存
            AppCacheDiskManager.getInstance().removeRoadBookDetails(activity.viewModel.routeID)
            with(activity) { activity.getString(R.string.del_success).toast() }
            // If no route detail is loaded, no refresh events are posted, but the activity still
            // returns its result and finishes.
            activity.viewModel.viewStates.value?.routeDetailV2?.let {
                RefreshMyRoadListEvent.post(
                    it.summary.roadId,
                    operate = RefreshMyRoadListEvent.Companion.Operate.Remove
                )
                if (activity.viewModel.isCollected()) {
                    RefreshCollectedRoadListEvent.post(it.summary.roadId, isCollected = false)
                }
            }
            val i = Intent()
            activity.setResult(105, i)
            activity.finish()
        } else {
            activity.roadBookDetailsLogEvent(29)
        }
    }

}
