/*
 * Invoking this launches a coroutine on the activity's lifecycleScope that stops the sports
 * session through the view model, then finishes the activity.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StopSportsAction(private val activity: SportsStartActivity) : () -> Unit {
        override fun invoke() {
            activity.lifecycleScope.launch {
                activity.viewModel.stopSports()
                activity.finish()
            }
        }
}
