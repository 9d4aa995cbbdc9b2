/*
 * Stores each Boolean the flow emits in the view model flag, so the latest value wins.
 */
package com.melnevel.globalapp.features.club.home

import kotlinx.coroutines.flow.FlowCollector

class ClubNewActivityCollector(private val activity: ClubHomeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.viewModel.isClubNewActivity = value
    }

}
