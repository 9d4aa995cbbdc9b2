/*
 * Selection callback setting the activity view model's drinkWaterType to WaterDistance, whatever
 * isSelected holds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class SetDrinkWaterTypeToWaterDistance(
    private val activity: WarningConfigActivity
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {
        activity.viewModel.drinkWaterType = DrinkWaterType.WaterDistance
    }
}
