/*
 * Has the shape of a Flow onCompletion block. It clears the view model's isRequesting flag and
 * logs, and because it ignores cause, the flag is cleared after both success and failure.
 */
package com.melnevel.globalapp.features.club2.createactivity

import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitCompletionHandler(
    private val activity: ClubCreateActivityActivity
) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable?) {
        activity.viewModel.isRequesting.postValue(false)
        LogUtils.d("submit onCompletion")
    }
}
