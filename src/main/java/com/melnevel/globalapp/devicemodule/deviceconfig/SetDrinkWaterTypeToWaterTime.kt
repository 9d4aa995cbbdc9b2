/*
 * Selection callback setting the view model's drinkWaterType to WaterTime, whatever isSelected
 * holds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class SetDrinkWaterTypeToWaterTime(
    private val activity: WarningConfigActivity
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {
        activity.viewModel.drinkWaterType = DrinkWaterType.WaterTime
    }
}
