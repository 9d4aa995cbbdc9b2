/*
 * Clears the view model's requesting flag by posting false once a summary response arrives.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import kotlinx.coroutines.CoroutineScope

internal class FetchSummaryResponseDone(private val model: SportsDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.isRequesting.postValue(false)
    }
}
