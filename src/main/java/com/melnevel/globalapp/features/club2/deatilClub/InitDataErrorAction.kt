/*
 * Takes a failure of the club detail flow and does nothing with it, so no state changes and
 * nothing is emitted.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.core.ClubDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class InitDataErrorAction {
    suspend operator fun invoke(collector: FlowCollector<Response<ClubDetailResponse>>, e: Throwable) {

    }
}
