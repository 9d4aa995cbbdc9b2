/*
 * Marks the club detail request as in progress when its flow starts, setting the requesting flag
 * that InitDataCompletionAction later clears.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.core.ClubDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * 请求 车队详情
 * */
internal class InitDataStartAction(private val activity: ClubDetailActivity) {
    suspend operator fun invoke(collector: FlowCollector<Response<ClubDetailResponse>>) {
        activity.viewModel.isRequesting.postValue(true)
    }
}
