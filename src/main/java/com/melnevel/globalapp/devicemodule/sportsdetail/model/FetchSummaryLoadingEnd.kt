/*
 * Ends a summary fetch by posting false to both the view model's requesting flag and its
 * data-loading-finished LiveData.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import kotlinx.coroutines.CoroutineScope

internal class FetchSummaryLoadingEnd(private val model: SportsDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.isRequesting.postValue(false)
        model._dataLoadingFinishedLivaData.postValue(false)
    }
}
