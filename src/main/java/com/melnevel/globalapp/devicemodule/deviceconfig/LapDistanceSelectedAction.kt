/*
 * Stores a picked lap distance, writes the automatic setting, then clears the drawer type.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class LapDistanceSelectedAction(
    private val activity: AutoSettingActivity,
    private val drawerType: MutableState<DrawerType>,
) : (Int) -> Unit {
    override fun invoke(distance: Int) {
        // Set first so the new distance is in place before writeAutomaticSetting runs.
        activity.viewModel.lapDistance = distance
        activity.viewModel.writeAutomaticSetting()
        drawerType.value = DrawerType.Null
    }
}
