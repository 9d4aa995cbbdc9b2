/*
 * Click action for one badge: each call hands the captured ClubBadgeBean to the activity's view
 * model, which it reads at call time, to update its badge list.
 */
package com.melnevel.globalapp.features.club2.createclub

import com.melnevel.globalapp.core.ClubBadgeBean

internal class UpdateBadgeAction(
    private val activity: CreateClubActivity,
    private val badgeBean: ClubBadgeBean
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.updateClubBadgeList(badgeBean)
    }
}
