/*
 * Fetches one badge's details through the inherited API service, publishes the result to
 * collectors as a StateFlow and reports failure through a Compose-observable flag. Callers run
 * getMedalDetails from a coroutine and watch both medalDetails and isNetworkError.
 */
package com.melnevel.globalapp.notice.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.core.BadgeDetails
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NewMedalNoticeViewModel : BaseViewModel() {

    private val _medalDetails: MutableStateFlow<BadgeDetails?> = MutableStateFlow(null)
    val medalDetails =  _medalDetails.asStateFlow()

    var isNetworkError by mutableStateOf(false)

    suspend fun getMedalDetails(id : String) {
      val medalDetailsRuns = runCatching {
            newApiService.getBadgeDetails(id).data
      }
        if (medalDetailsRuns.isSuccess) {
              _medalDetails.emit(medalDetailsRuns.getOrThrow())
              isNetworkError = false
        }
        // A failure leaves medalDetails holding its previous value, which is null until a first
        // success, so only isNetworkError tells a stale result from a fresh one.
        if (medalDetailsRuns.isFailure) {
            isNetworkError = true
        }


    }

}
