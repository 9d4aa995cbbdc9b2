/*
 * Saves the year chosen in a single-choice picker straight into the view model as text, with no
 * lookup, then closes the dialog.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

class YearPickListener(
    private val activity: AddOrEditBikeActivity,
    private val dialog: IGSSinglePickerDialog,
) : IGSSinglePickerDialog.Listener {
    override fun onConfirm(selectedValue: String) {
        LogUtils.d("selectedValue = $selectedValue")
        activity.viewModel.setYear(selectedValue)
        dialog.dismiss()
    }
}
