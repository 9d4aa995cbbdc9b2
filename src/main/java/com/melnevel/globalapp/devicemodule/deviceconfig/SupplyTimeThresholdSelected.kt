/*
 * Callback that stores the chosen supply time threshold, then closes the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SupplyTimeThresholdSelected(private val activity: WarningConfigActivity,private val drawerType:MutableState<DrawerType>):(Int)->Unit{
    override fun invoke(it: Int) {
        // The value is floored at 60: 30 is stored as 60, and 90 stays 90.
        activity.viewModel.supplyTimeThreshold = if (it <= 60) 60 else it
        drawerType.value = DrawerType.Null

    }
}
