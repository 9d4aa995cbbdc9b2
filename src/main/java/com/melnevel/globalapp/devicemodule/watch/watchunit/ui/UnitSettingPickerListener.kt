/*
 * Handles a confirmed choice in the unit picker dialog by mapping the chosen label to a status
 * code (0 metric, 1 imperial, 2 customize). It stores that code in both the Compose state and the
 * activity's unit config, then closes the dialog.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

/**
 * Listener for unit single picker dialog.
 */
class UnitSettingPickerListener(
    private val activity: WatchUnitSettingActivity,
    private val dialog: IGSSinglePickerDialog,
    private val unitStatusState: MutableState<Int>
) : IGSSinglePickerDialog.Listener {

    override fun onConfirm(selectedValue: String) {
        LogUtils.e("selected unit = $selectedValue")
        // Labels are compared with localized strings, and an unmatched value changes nothing but
        // still dismisses the dialog.
        if (selectedValue == activity.getString(R.string.metric)) {
            unitStatusState.value = 0
            // If unitConfig is null, only the on-screen state changes.
            activity.unitConfig?.unitStatus = 0
        } else if (selectedValue == activity.getString(R.string.imperial)) {
            unitStatusState.value = 1
            activity.unitConfig?.unitStatus = 1
        } else if (selectedValue == activity.getString(R.string.customize)) {
            unitStatusState.value = 2
            activity.unitConfig?.unitStatus = 2
            LogUtils.e("unitConfig111 = ${activity.unitConfig?.toString()}")
        }
        dialog.dismiss()
    }
}
