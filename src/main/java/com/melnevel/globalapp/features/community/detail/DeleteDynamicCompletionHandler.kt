/*
 * Clears the view model's requesting flag when the delete flow ends, whether it succeeded, failed
 * or was cancelled.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.core.ResultData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除动态请求结束（成功或失败）后，重置请求中状态
 */
class DeleteDynamicCompletionHandler(private val activity: CommunityNewsDetailsActivity) {
    suspend operator fun invoke(collector: FlowCollector<ResultData<Any>>, e: Throwable?) {
        activity.viewModel.apply {
            // postValue works from any thread.
            isRequesting.postValue(false)
        }
    }
}
