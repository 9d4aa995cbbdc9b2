/*
 * Invoking this launches reStartOnline on the activity's lifecycleScope, so the work is cancelled
 * if that lifecycle is destroyed.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RestartOnlineAction(private val activity: SportsStartActivity) : () -> Unit {
        override fun invoke() {
            activity.lifecycleScope.launch {
                activity.reStartOnline()
            }
        }
}
