/*
 * Starts the delete call for this screen's activity record: it marks the view model as requesting,
 * then passes errors to the error handler and each result to the result handler.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class DeleteActivityRequest(
    private val activity: SportsDetailActivity
) {
    suspend fun run() {
        activity.viewModel.isRequesting.postValue(true)
        // A null rideId is sent as -1, together with the FIT id.
        activity.viewModel.sportHelper.deleteActivity(
            activity.rideId ?: -1,
            activity.viewModel.mFitId
        ).catch { DeleteActivityErrorHandler(activity).handle(it) }
            .collectLatest(DeleteActivityResultHandler(activity)::handle)
    }
}
