/*
 * Callback that stores the chosen water time threshold, then closes the drawer.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class WaterTimeThresholdSelected(private val activity: WarningConfigActivity,private val drawerType:MutableState<DrawerType>):(Int)->Unit{
    override fun invoke(it: Int) {
        // The value is floored at 60: 0 is stored as 60, and 61 stays 61.
        activity.viewModel.waterTimeThreshold = if (it <= 60) 60 else it
        drawerType.value = DrawerType.Null

    }

}
