/*
 * Stores a picked lap time, writes the automatic setting, then clears the drawer type.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState

internal class LapTimeSelectedAction(
    private val activity: AutoSettingActivity,
    private val drawerType: MutableState<DrawerType>,
) : (Int) -> Unit {
    override fun invoke(time: Int) {
        // Set first so the new time is in place before writeAutomaticSetting runs.
        activity.viewModel.lapTime = time
        activity.viewModel.writeAutomaticSetting()
        drawerType.value = DrawerType.Null
    }
}
