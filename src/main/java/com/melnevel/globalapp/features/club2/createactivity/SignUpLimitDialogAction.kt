/*
 * Opens a single-choice picker for the sign-up limit with the current value preselected, and
 * attaches a SignUpLimitPickerListener that writes the choice back to the view model.
 */
package com.melnevel.globalapp.features.club2.createactivity

import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

internal class SignUpLimitDialogAction(
    private val signUpLimit: Int,
    private val activity: ClubCreateActivityActivity
) : Function0<Unit> {
    override fun invoke() {
        // The options are the strings "2" through "49" inclusive, so there are 48 entries.
        val newInstance: IGSSinglePickerDialog = IGSSinglePickerDialog.newInstance(
            "报名人数限制",
            (2..49).map { it.toString() }.toTypedArray(),
            signUpLimit.toString()
        )
        newInstance.listener = (SignUpLimitPickerListener(activity, newInstance))
        newInstance.show(activity.getSupportFragmentManager(), "")
    }
}
