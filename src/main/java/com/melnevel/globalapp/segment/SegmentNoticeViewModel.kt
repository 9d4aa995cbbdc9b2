/*
 * Holds the loaded badge details for the notice screen as read-only state that starts as null.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.BadgeDetails
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SegmentNoticeViewModel : BaseViewModel() {
    private val _medalDetails = MutableStateFlow<BadgeDetails?>(null)
    val medalDetails: StateFlow<BadgeDetails?> = _medalDetails.asStateFlow()


    /**
     * Any exception from the request is swallowed and the state keeps its last value. If the data
     * field is null, null is emitted.
     */
    suspend fun getSegmentDetail(id: String) {
        runCatching {
            newApiService.getBadgeDetails(id).data
        }.onSuccess {
            _medalDetails.emit(it)
        }
    }

}
