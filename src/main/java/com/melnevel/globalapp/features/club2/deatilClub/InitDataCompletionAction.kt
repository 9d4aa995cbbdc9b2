/*
 * Ends the club detail request by clearing the requesting flag, whatever the outcome.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.core.ClubDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class InitDataCompletionAction(private val activity: ClubDetailActivity) {
    suspend operator fun invoke(
        collector: FlowCollector<Response<ClubDetailResponse>>,
        e: Throwable?,
    ) {
        // postValue lets this be called from a background coroutine.
        activity.viewModel.isRequesting.postValue(false)
    }
}
