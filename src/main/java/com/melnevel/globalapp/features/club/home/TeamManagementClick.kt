/*
 * Opens team management with the user's club position; nothing happens when the view model returns
 * no position.
 */
package com.melnevel.globalapp.features.club.home

import com.melnevel.globalapp.features.club.team_management.TeamManagementActivity

class TeamManagementClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getClubPosition()?.let {
            TeamManagementActivity.start(activity, it)
        }
    }

}
