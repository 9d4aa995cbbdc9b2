/*
 * Completion handler for the detail flow: whatever the outcome, with or without e, it clears the
 * requesting flag; postValue allows calling it from any thread.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.core.CommunityDetailInfo

import kotlinx.coroutines.flow.FlowCollector

internal class LoadDetailCompletionHandler(private val activity: CommunityNewsDetailsActivity) {

    suspend operator fun invoke(
        collector: FlowCollector<in CommunityDetailInfo>,
        e: Throwable?
    ) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
