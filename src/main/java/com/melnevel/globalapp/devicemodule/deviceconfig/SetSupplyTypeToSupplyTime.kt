/*
 * Selection callback setting the view model's supplyType to SupplyTime, whatever isSelected holds.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

class SetSupplyTypeToSupplyTime(
    private val activity: WarningConfigActivity
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {
        activity.viewModel.supplyType = SupplyType.SupplyTime
    }
}
