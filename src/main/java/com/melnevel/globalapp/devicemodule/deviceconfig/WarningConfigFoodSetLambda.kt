/*
 * Switches the warning config view model to the food settings: the title comes from the food_set
 * string, the supply range arrow is set and the drink water arrow cleared, and then the shared
 * drawer type is reset to Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R

class WarningConfigFoodSetLambda: () -> Unit {
    private val activity: WarningConfigActivity
    private val drawerType: MutableState<DrawerType>
    constructor(activity: WarningConfigActivity, drawerType: MutableState<DrawerType>){
        this.activity = activity
        this.drawerType = drawerType
    }

    /**
     * The activity is kept, not only its view model, so that the title can be read from string
     * resources on each call.
     */
    override fun invoke() {
        activity.viewModel.title = activity.getString(R.string.food_set)
        activity.viewModel.supplyRangeArrow = true
        activity.viewModel.drinkWaterArrow = false
        drawerType.value = DrawerType.Null
    }

}
