/*
 * Subscribes to the view model's new-activity flow for a fixed identifier and hands every value to
 * a collector that stores it.
 */
package com.melnevel.globalapp.features.club.home

import kotlinx.coroutines.CoroutineScope

class ClubNewActivityObserver(private val activity: ClubHomeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map =
            activity.viewModel
                .isClubNewActivity("0259E7C7-8283-BDBB-9A63-3A0465081885")
        val collector = ClubNewActivityCollector(activity)
        // collect suspends until the flow completes or the scope is cancelled.
        map.collect(collector)

    }

}
