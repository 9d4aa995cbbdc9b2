/*
 * Callback that stores the chosen value as the view model's supplyDistanceThreshold unchanged,
 * then closes the drawer by setting DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

class SupplyDistanceThresholdSelected(private val activity: WarningConfigActivity, private val drawerType:MutableState<DrawerType>):(Int)->Unit{
    override fun invoke(it: Int) {
        activity.viewModel.supplyDistanceThreshold = it
        drawerType.value = DrawerType.Null

    }

}
