/*
 * Marks one stored online sports record as stopped by passing its id and the STOP state value to
 * the view model.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.core.database.entities.OnlineSportsDataEntity

class SportsStartStopAction(
    private val activity: SportsStartActivity,
    private val entity: OnlineSportsDataEntity,
) {
    suspend fun run() {
        activity.viewModel.updateSportsStatus(
            entity.id,
            OnlineState.STOP.value
        )
    }
}
