/*
 * Validates a cadence range picked in a two-column dialog. When the lower value is below the
 * upper, it shows the range in the step editor and stores it as a "Cadence" intensity target on
 * the step and, when present, on the fragment's training phase.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IntensityTarget
import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.dialog.IGSDoublePickerDialog
import com.melnevel.globalapp.util.ToastUtil

class CadenceRangeListener(
    private val dialog: IGSDoublePickerDialog,
    private val fragment: StepEditFragment,
    private val step: RepetitionStep
) : IGSDoublePickerDialog.Listener {
    override fun onConfirm(
        firstValue: String,
        secondValue: String
    ) {
        // The dialog closes before validation, so after a rejected range it is already gone and
        // must be opened again.
        dialog.dismiss()

        val min = firstValue.toInt()
        val max = secondValue.toInt()
        // Equal values are rejected too, so the stored range is never empty; for example 90 and 90
        // only shows the toast.
        if (min >= max) {
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.invalid_range))
            return
        }
        fragment.binding.tvTargetValue.text =
            firstValue + " - " + secondValue
        val target = IntensityTarget("Cadence", 0, firstValue.toInt(), secondValue.toInt())
        step.intensityTarget = target
        fragment.trainingPhase?.intensityTarget = target
    }
}
