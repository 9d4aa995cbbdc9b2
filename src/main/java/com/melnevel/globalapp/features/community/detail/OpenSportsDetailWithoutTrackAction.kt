/*
 * Does the same navigation as OpenSportsDetailAction to the post's ride detail, but records no
 * analytics event; a missing rideId makes it a no-op.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity

internal class OpenSportsDetailWithoutTrackAction(private val activity: CommunityNewsDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        val rideId =
            activity.viewModel.detailClubInfo?.sportData?.rideId
        if (rideId != null) {
            SportsDetailActivity.jump(activity, rideId.toInt())
        }
    }
}
