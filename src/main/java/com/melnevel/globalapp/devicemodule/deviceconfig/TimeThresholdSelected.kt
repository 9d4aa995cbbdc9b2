/*
 * Callback that stores the chosen time threshold, then closes the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class TimeThresholdSelected (private val activity: WarningConfigActivity,private val drawerType:MutableState<DrawerType>):(Int)->Unit{
    override fun invoke(it: Int) {
        // The value is floored at 60: 45 is stored as 60, and 120 stays 120.
        activity.viewModel.timeThreshold = if (it <= 60) 60 else it
        drawerType.value = DrawerType.Null

    }

}
