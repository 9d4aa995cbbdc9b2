package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.core.IsJoinGroupRidingResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted to the collector, so a failed check yields no response.
 */
class SportsStartCheckGroupRidingError() {

    // Errors while checking the group ride state are ignored
    suspend operator fun invoke(collector: FlowCollector<IsJoinGroupRidingResponse>, e: Throwable) {
    }
}
