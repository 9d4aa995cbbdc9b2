/*
 * Calls newApiService to fetch a competition's info and per-group rankings, to join a group and to
 * follow or unfollow a user. Each call is wrapped in runCatching, so a failure either comes back
 * as a failed Result or is dropped. Fetching the info also makes sure one group is marked for its
 * leaderboard, then posts the group list for observers. The follow calls change activityInfo in
 * place. That local state changes only if a caller has already stored the fetched info there,
 * because nothing here assigns it.
 */
package com.melnevel.globalapp.competition.detail

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.core.CompetitionsActivityInfoResponse
import com.melnevel.globalapp.core.CompetitionsRankingResponse
import com.melnevel.globalapp.core.FollowByIDRequestBean
import com.melnevel.globalapp.core.JoinTheChallengeRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/**
 * A competition's details, its groups and their leaderboards, shared by the details screen and
 * its two tabs; also joins the competition and follows the leading user.
 */
class CompetitionDetailsViewModel : BaseViewModel() {
    var competitionId: String? = null
    var activityInfo: CompetitionsActivityInfoResponse? = null

    /** The competition's groups; the one whose leaderboard shows is flagged showCurrentGroupLeaderboard. */
    val competitionsGroupLiveData = MutableLiveData<List<CompetitionsActivityGroupBean>?>()

    /**
     * On success, if any groups exist and none is flagged, the first is flagged. For example,
     * groups [A, B] with no flag become A flagged, so one leaderboard shows by default.
     */
    suspend fun getCompetitionsActivityInfo(id: String): Result<CompetitionsActivityInfoResponse> = runCatching {
        newApiService.getCompetitionsActivityInfo(id).data
    }.onSuccess { info ->
        info.competitionsActivityGroup?.let { groups ->
            if (groups.none { it.showCurrentGroupLeaderboard }) groups.firstOrNull()?.showCurrentGroupLeaderboard = true
        }
        // postValue works from any thread; a null group list is posted as null.
        competitionsGroupLiveData.postValue(info.competitionsActivityGroup)
    }

    /**
     * A failure comes back as a failed Result, and nothing is cached.
     */
    suspend fun getCompetitionsRanking(competitionId: String, groupId: String): Result<CompetitionsRankingResponse> =
        runCatching { newApiService.getCompetitionsRanking(competitionId, groupId).data }

    suspend fun joinChallenge(competitionId: String, groupId: String): Result<Boolean> = runCatching {
        // The Result holds the server's data flag; JoinChallengeActivity counts only true as
        // joined.
        newApiService.joinTheChallenge(JoinTheChallengeRequestBean(competitionId, groupId)).data
    }

    /** Follows the user; isAttention becomes 2 when the follow is mutual, else 1. */
    suspend fun addFollowing(memberId: Int) {
        // Errors are swallowed, and the caller gets no value, so the new state must be read from
        // activityInfo.
        runCatching {
            newApiService.addFollowing(FollowByIDRequestBean(mUserIdentity.userId, memberId))
        }.onSuccess { response ->
            if (response.code == 0) {
                // Only reply code 0 changes the state; any other code or a thrown call leaves
                // isAttention as it was.
                activityInfo?.competitionsActivityUserInfo?.isAttention = if (response.data.isAttention) 2 else 1
            }
        }
    }

    /**
     * A successful unfollow with code 0 sets isAttention to 0, and any failure leaves it
     * unchanged.
     */
    suspend fun cancelFollowing(memberId: Int) {
        runCatching {
            newApiService.delFollowing(FollowByIDRequestBean(mUserIdentity.userId, memberId))
        }.onSuccess { response ->
            if (response.code == 0) activityInfo?.competitionsActivityUserInfo?.isAttention = 0
        }
    }
}
