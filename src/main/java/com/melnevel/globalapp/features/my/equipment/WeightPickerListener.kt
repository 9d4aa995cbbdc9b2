/*
 * Joins the dialog's two picker values into a decimal weight string, e.g. "12" and "5" give
 * "12.5", then dismisses the dialog.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.dialog.IGSDoublePickerDialog

class WeightPickerListener(
    private val activity: AddOrEditBikeActivity,
    private val dialog: IGSDoublePickerDialog
) : IGSDoublePickerDialog.Listener {
    override fun onConfirm(firstValue: String, secondValue: String) {
        activity.viewModel.setWeight("$firstValue.$secondValue")
        dialog.dismiss()
    }
}
