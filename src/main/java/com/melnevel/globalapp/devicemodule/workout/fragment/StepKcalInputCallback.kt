/*
 * Checks the kcal text typed into an input dialog. A value from 1 to 999 is shown and stored as a
 * "Kcal" length on the step and phase, then the dialog and keyboard close. Any other value leaves
 * the dialog open with an error toast.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.Length
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.ToastUtil
import android.view.View

internal class StepKcalInputCallback(
    private val fragment: StepEditFragment,
    private val step: RepetitionStep
) : Function3<String, MaterialDialog, View, Unit> {

    override fun invoke(value: String, dialog: MaterialDialog, edittext: View) {
        // Empty or non-numeric text makes toInt throw, and the catch shows the same error toast.
        try {
            val kcal = value.toInt()
            // For example "0" and "1000" are rejected, while "999" is accepted.
            if (kcal in 1..999) {
                fragment.binding.tvDurationValue.text = value
                step.length = Length("Kcal", value.toInt())
                fragment.trainingPhase?.length = Length("Kcal", value.toInt())
                dialog.dismiss()
                SoftKeyboardUtil.hideSoftKeyboard(fragment.requireContext(), edittext)
            } else {
                ToastUtil.show(fragment.requireContext(), R.string.data_error)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(fragment.requireContext(), R.string.data_error)
        }
    }

}
