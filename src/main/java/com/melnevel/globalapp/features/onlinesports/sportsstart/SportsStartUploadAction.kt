/*
 * Uploads one stored online activity: it sets the requesting flag, then collects the view model's
 * upload flow into the result collector and sends any upload error to the error handler.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.core.database.entities.OnlineSportsDataEntity

import kotlinx.coroutines.flow.catch

class SportsStartUploadAction(
    private val activity: SportsStartActivity,
    private val entity: OnlineSportsDataEntity,
) {
    suspend fun run() {
        activity.viewModel.isRequesting.postValue(true)
        // catch only sees errors thrown upstream by the upload flow, so an exception raised inside
        // the collector is not handled here.
        activity.viewModel.uploadLastOnlineActivity(activity, entity)
            .catch { e ->
                SportsStartUploadErrorHandler(activity).handle(e)
            }
            .collect(SportsStartUploadResultCollector(activity))
    }
}
