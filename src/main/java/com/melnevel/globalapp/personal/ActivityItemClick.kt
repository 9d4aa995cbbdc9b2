/*
 * Click handler that opens the sports detail screen for a friend activity's rideId from the
 * personal center.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.core.FriendActivityInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

internal class ActivityItemClick(
    private val item: FriendActivityInfo?,
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    
    override fun invoke() {
        // A null item makes the click do nothing.
        item?.let { activityInfo ->
            SportsDetailActivity.jump(activity, activityInfo.rideId)
        }
    }
}
