/*
 * Fetches interaction info and a ride activity summary over the network into Compose-observable
 * state, so screens reading these properties recompose when a load succeeds.
 */
package com.melnevel.globalapp.notice.activity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.core.ExpandInfo
import com.melnevel.globalapp.core.InteractionData
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class InteractionViewModel : BaseViewModel() {

    var data by mutableStateOf<InteractionData?>(null)

    var sportData by mutableStateOf<RideActivityDescriptionBean?>(null)

    var expandInfo by mutableStateOf<ExpandInfo?>(null)

    suspend fun loadData(id: String, type: Int) {
        // Failures are ignored; the state keeps its previous value
        runCatching {
            // Takes the response's data field directly, so a response whose data is null clears
            // any earlier value.
            data = NewApiService.getInstance().getInteractionInfo(id, type).data
        }
    }

    suspend fun loadSportData(rideId: Int) {
        runCatching {
            // A missing body or missing data sets sportData to null, while a thrown failure leaves
            // it unchanged.
            sportData = NewApiService.create().getActivitySummarySuspendV2(rideId).body()?.data
        }
    }

}
