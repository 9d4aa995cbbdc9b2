/*
 * Selection callback setting the view model's supplyType to SupplyDistance, whatever isSelected
 * holds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class SetSupplyTypeToSupplyDistance(
    private val activity: WarningConfigActivity
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {
        activity.viewModel.supplyType = SupplyType.SupplyDistance
    }
}
