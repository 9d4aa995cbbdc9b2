/*
 * Writes the confirmed picker value to the view model as an Int, then dismisses the dialog it was
 * attached to.
 */
package com.melnevel.globalapp.features.club2.createactivity

import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

internal class SignUpLimitPickerListener(
    private val activity: ClubCreateActivityActivity,
    private val dialog: IGSSinglePickerDialog
) : IGSSinglePickerDialog.Listener {
    override fun onConfirm(selectedValue: String) {
        // toInt() throws on non-numeric text, but the options SignUpLimitDialogAction supplies are
        // all integer strings.
        activity.viewModel.setSignUpLimit(selectedValue.toInt())
        dialog.dismiss()
    }
}
