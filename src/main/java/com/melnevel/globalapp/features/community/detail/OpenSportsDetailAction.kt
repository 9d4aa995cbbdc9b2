/*
 * Click action that opens the sports detail screen for the post's ride and then logs the
 * sports-details click event.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

internal class OpenSportsDetailAction(private val activity: CommunityNewsDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        val rideId =
            activity.viewModel.detailClubInfo?.sportData?.rideId
        // Without sport data or a rideId, nothing happens and nothing is tracked; the event is
        // sent only after a jump.
        if (rideId != null) {
            SportsDetailActivity.jump(activity, rideId.toInt())
            EventTracker.trackEvent(EventConstants.MOMENTS_DETAILS_SPORTS_DETAILS_CLICK)
        }
    }
}
