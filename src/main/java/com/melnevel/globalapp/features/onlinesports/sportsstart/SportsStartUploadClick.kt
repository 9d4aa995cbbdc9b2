/*
 * Click handler that starts the upload action in the activity's lifecycle scope, so the click
 * returns at once and the upload is cancelled with that scope.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.lifecycle.lifecycleScope

import com.melnevel.core.database.entities.OnlineSportsDataEntity

import kotlinx.coroutines.launch

class SportsStartUploadClick(
    private val activity: SportsStartActivity,
    private val entity: OnlineSportsDataEntity,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            SportsStartUploadAction(activity, entity).run()
        }
    }
}
