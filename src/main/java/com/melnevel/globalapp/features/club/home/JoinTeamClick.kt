/*
 * Opens the join-team screen from the club home screen when invoked.
 */
package com.melnevel.globalapp.features.club.home

import com.melnevel.globalapp.features.club.jointeam.JoinTeamActivity

class JoinTeamClick(
    private val activity: ClubHomeActivity
) : () -> Unit {
    override fun invoke() {
        JoinTeamActivity.start(activity)
    }

}
