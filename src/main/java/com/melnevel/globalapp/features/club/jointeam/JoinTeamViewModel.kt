/*
 * Builds cold flows that fetch one page of a club's joining applications and send a review
 * decision for a member. Each flow calls the API only when collected and emits the unwrapped data,
 * or null when it is absent.
 */
package com.melnevel.globalapp.features.club.jointeam

import com.melnevel.globalapp.core.JoinClubReviewRequestBean
import com.melnevel.globalapp.core.JoiningApplicationItem
import com.melnevel.globalapp.core.JoiningApplicationRequestBean
import com.melnevel.globalapp.core.JoiningApplicationResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JoinTeamViewModel : BaseViewModel() {
    private val clubId = "0259E7C7-8283-BDBB-9A63-3A0465081885"

    /**
     * The page is read when the flow is collected, so setting it before collecting picks which
     * page of ten is fetched.
     */
    var page = 1

    fun getClubJoiningApplication(): Flow<List<JoiningApplicationItem>?> {

        return flow {
            val bean = NewApiService.getInstance().getClubJoiningApplication(
                JoiningApplicationRequestBean(
                    clubId,
                    page,
                    10
                )
            )
            val response = bean.data as JoiningApplicationResponse?
            emit(response?.items)
        }
    }

    fun joinClubReview(status: Boolean, memberId: String): Flow<Boolean?> {
        return flow {
            val bean = NewApiService.getInstance()
                .joinClubReview(JoinClubReviewRequestBean(memberId, if (status) 1 else 2))
            emit(bean.data as Boolean?)
        }
    }
}
