/*
 * Suspend wrapper that starts sports creation through the activity's view model.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

class SportsInPageCreateSports(private val activity: SportsStartActivity) {
    suspend fun run() {
        activity.viewModel.createSports()
    }
}
