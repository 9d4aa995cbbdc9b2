/*
 * Holds growth points details fetched from newApiService. getGrowthPointsDetails emits the
 * response's data into a StateFlow and sets isNetworkError, a Compose state, to false on success.
 * Any failure instead sets isNetworkError to true and leaves the last emitted details in place.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.core.GrowthPointsDetails
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GrowthValueDetailViewModel : BaseViewModel() {

    private val _growthValueDetail = MutableStateFlow<GrowthPointsDetails?>(null)
    val growthValueDetail: StateFlow<GrowthPointsDetails?> = _growthValueDetail.asStateFlow()

    var isNetworkError by mutableStateOf(false)

    suspend fun getGrowthPointsDetails() {
        runCatching { newApiService.getGrowthPointsDetails().data }.onSuccess {
            _growthValueDetail.emit(it)
            isNetworkError = false
        }.onFailure {
            isNetworkError = true
        }
    }
}
