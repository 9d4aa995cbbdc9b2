/*
 * Suspend wrapper that hands the online restart to the activity's own reStartOnline method.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

class SportsInPageRestartOnline(private val activity: SportsStartActivity) {
    suspend fun run() {
        activity.reStartOnline()
    }
}
