/*
 * Callback that records the supply calorie threshold on the activity's view model, then sets the
 * shared drawer state to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class SupplyCalorieThresholdListener(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>,
) : Function1<Int, Unit> {
    override fun invoke(threshold: Int) {
        activity.viewModel.supplyCalorieThreshold = threshold
        drawerType.value = DrawerType.Null
    }
}
