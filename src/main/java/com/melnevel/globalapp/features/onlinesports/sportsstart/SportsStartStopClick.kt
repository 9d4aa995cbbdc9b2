/*
 * Click handler that launches the stop action in the activity's lifecycle scope, so the click
 * returns at once and the coroutine is cancelled when that scope ends.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.lifecycle.lifecycleScope

import com.melnevel.core.database.entities.OnlineSportsDataEntity

import kotlinx.coroutines.launch

class SportsStartStopClick(
    private val activity: SportsStartActivity,
    private val entity: OnlineSportsDataEntity,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            SportsStartStopAction(activity, entity).run()
        }
    }
}
