/*
 * Applies to join the loaded club with its team id and the given text. It shows the activity's
 * member-check indicator while the flow runs and hands each result to JoinTeamResultHandler.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class JoinClubRequest(private val activity: ClubDetailActivity) {
    suspend operator fun invoke(str: String) {
        // Returns silently until detail data with a team id exists.
        val clubInfo = activity.viewModel.detailClubInfo ?: return
        val rideTeamId = clubInfo.rideTeamId ?: return
        activity.viewModel.applyJoinClub(rideTeamId.toLong(), str)
            .catch { logJoinTeamError(it) }
            .onStart { activity.startCheckMemberRequesting() }
            .onCompletion { activity.stopCheckMemberRequesting() }
            .collectLatest { JoinTeamResultHandler(activity)(it) }
    }
}
