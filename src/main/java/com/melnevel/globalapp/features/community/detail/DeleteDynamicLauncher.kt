/*
 * Runs the delete flow: flags requesting on start, logs and swallows errors, resets the flag at
 * completion, and hands results to the success collector.
 */
package com.melnevel.globalapp.features.community.detail

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 发起删除动态请求并收集结果
 */
class DeleteDynamicLauncher(private val activity: CommunityNewsDetailsActivity) {
    suspend fun run() {
        activity.viewModel.deleteDynamic(activity.viewModel.id)
            .onStart { markRequesting(activity) }
            .catch { logDeleteFailure() }
            .onCompletion { DeleteDynamicCompletionHandler(activity)(this, it) }
            .collectLatest(DeleteDynamicSuccessCollector(activity)::collect)
    }
}
