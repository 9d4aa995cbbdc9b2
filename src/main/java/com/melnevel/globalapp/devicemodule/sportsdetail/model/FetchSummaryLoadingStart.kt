/*
 * Marks a summary fetch as started by posting true to the view model's requesting flag.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import kotlinx.coroutines.CoroutineScope

internal class FetchSummaryLoadingStart(private val model: SportsDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.isRequesting.postValue(true)
    }
}
