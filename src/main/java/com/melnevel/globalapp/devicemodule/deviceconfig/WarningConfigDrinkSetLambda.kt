/*
 * Switches the warning config view model to the drink settings: the title comes from the drink_set
 * string, the drink water arrow is set and the supply range arrow cleared, and then the shared
 * drawer type is reset to Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

class WarningConfigDrinkSetLambda: () -> Unit {
    private val activity: WarningConfigActivity
    private val drawerType: MutableState<DrawerType>
    constructor(activity: WarningConfigActivity, drawerType: MutableState<DrawerType>){
        this.activity = activity
        this.drawerType = drawerType
    }

    override fun invoke() {
        activity.viewModel.title = activity.getString(R.string.drink_set)
        // The two arrow flags are always set as a pair, one true and one false, and
        // WarningConfigFoodSetLambda sets them the other way round.
        activity.viewModel.drinkWaterArrow = true
        activity.viewModel.supplyRangeArrow = false
        drawerType.value = DrawerType.Null
    }
}
