/*
 * Selection callback setting the view model's supplyType to SupplyCalorie, whatever isSelected
 * holds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class SetSupplyTypeToSupplyCalorie(
    private val activity: WarningConfigActivity
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {
        activity.viewModel.supplyType = SupplyType.SupplyCalorie
    }
}
