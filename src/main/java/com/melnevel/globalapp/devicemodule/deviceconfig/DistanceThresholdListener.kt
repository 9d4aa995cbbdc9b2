/*
 * Callback that stores a chosen distance threshold on the activity's view model, then clears the
 * drawer state to DrawerType.Null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class DistanceThresholdListener(
    private val activity: WarningConfigActivity,
    private val drawerType: MutableState<DrawerType>,
) : Function1<Int, Unit> {
    override fun invoke(threshold: Int) {
        // The value is written before the drawer state changes, with no bounds check.
        activity.viewModel.distanceThreshold = threshold
        drawerType.value = DrawerType.Null
    }
}
