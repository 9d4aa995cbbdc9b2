/*
 * Asks the view model to rematch segments. Errors go to SegmentRetryErrorHandler and results go to
 * RematchSegmentResultHandler, and the requesting flag stays set for the whole collection.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class RematchSegmentRequest(
    private val activity: SportsDetailActivity
) {
    suspend fun run() {
        activity.viewModel.isRequesting.postValue(true)
        val flow = activity.viewModel.requestRematchSegment().catch { SegmentRetryErrorHandler().handle(it) }
        flow.collectLatest(RematchSegmentResultHandler(activity)::handle)
        activity.viewModel.isRequesting.postValue(false)
    }
}
